package com.telvolio.webapp.social;

import com.telvolio.webapp.modes.TokenBean;
import com.telvolio.webapp.modes.User;
import com.telvolio.webapp.modes.UserInfoBean;

import e.b.f;
import e.b.t;

public interface SocialApiService {

    @f(a = "userinfo")
    e.b_2<UserInfoBean> getUserInfo(@t(a = "access_token") String access_token, @t(a = "openid") String openid);

    /**
     * grant_type comes from the caller; nothing here fixes its value.
     */
    @f(a = "oauth2/access_token")
    e.b_2<TokenBean> getAccessToken(@t(a = "appid") String appId, @t(a = "secret") String secret, @t(a = "code") String code, @t(a = "grant_type") String grant_type);


    /**
     * Takes uid before the token, the reverse of getUserInfo's order.
     */
    @f(a = "show.json")
    e.b_2<User> getWeiboUser(@t(a = "uid") String uid, @t(a = "access_token") String access_token);

}
