package com.telvolio.webapp.modes;

/** WeChat's token answer (an error carries errmsg instead), or QQ's sign-in answer. */
public class TokenBean {
    /**
     * null in a WeChat error answer; WechatComponent tells failure by it.
     */
    public String access_token;
    public String openid;
    public String errmsg;
}
