/*
 * Signs in with Weibo: once the SDK authorizes, it asks Weibo's users API for that uid with the
 * token and reports the answer, a User, to the activity as its LoginListener under SINA.
 */
package com.telvolio.webapp.component;

import android.app.Activity;

import com.sina.weibo.sdk.WbAuth;
import com.telvolio.webapp.modes.SHARE_MEDIA;
import com.telvolio.webapp.modes.User;
import com.telvolio.webapp.social.SocialApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WeiboComponent {

    /** Weibo's API address, a setting. */
    public static String baseUrl = "https://api.weibo.com/2/users/";

    /** Authorizes app key clientId, then fetches the signed-in user. */
    public static void login(Activity activity, String redirectUrl, String clientId, String clientSecret) {
        // The activity must implement LoginListener, or this cast throws before authorization
        // starts.
        final LoginListener listener = (LoginListener) activity;
        WbAuth.authorize(activity, clientId, redirectUrl, new WbAuth.Callback() {
            @Override
            public void onAuthorized(String uid, String accessToken) {
                // baseUrl is read when authorization answers, so a changed value applies to the
                // next sign-in; Retrofit refuses a base URL that doesn't end in a slash.
                SocialApiService api = new Retrofit.Builder().baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create()).build().create(SocialApiService.class);
                api.getWeiboUser(uid, accessToken).enqueue(new LoginCallback<User>(listener, SHARE_MEDIA.SINA));
            }
        });
    }
}
