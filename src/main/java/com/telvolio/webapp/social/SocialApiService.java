/*
 * Declares Retrofit GET endpoints for profile and OAuth token lookups. Each path is resolved
 * against the Retrofit base URL, and each method returns a Call that runs only when executed or
 * enqueued.
 */
package com.telvolio.webapp.social;

import com.telvolio.webapp.modes.TokenBean;
import com.telvolio.webapp.modes.User;
import com.telvolio.webapp.modes.UserInfoBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SocialApiService {

    @GET("userinfo")
    Call<UserInfoBean> getUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    @GET("oauth2/access_token")
    Call<TokenBean> getAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);


    @GET("show.json")
    Call<User> getWeiboUser(@Query("uid") String uid, @Query("access_token") String access_token);

}
