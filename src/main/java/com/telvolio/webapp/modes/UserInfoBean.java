/*
 * Gson fills these by name from WeChat's userinfo JSON.
 */
package com.telvolio.webapp.modes;

/** WeChat's user info. */
public class UserInfoBean {
    public String openid;
    public String nickname;
    public String headimgurl;
}
