/*
 * Signs in with QQ through its SDK using the app id given at construction, and hands the openid
 * and token straight to the listener as a TokenBean, with no API call of its own.
 */
package com.telvolio.webapp.component.qq;

import android.content.Context;

import com.telvolio.webapp.component.LoginListener;
import com.telvolio.webapp.modes.SHARE_MEDIA;
import com.telvolio.webapp.modes.TokenBean;
import com.tencent.tauth.QQAuth;

public class TencentComponent {

    private final String appId;

    public TencentComponent(Context context, String appId) {
        this.appId = appId;
    }

    /** QQ's sign-in answers the openid and token, handed on as a TokenBean. */
    public void qqLogin(Context context, String clientId, String clientSecret, final LoginListener listener) {
        QQAuth.login(context, appId, new QQAuth.Callback() {
            @Override
            public void onComplete(String openid, String accessToken) {
                // Only access_token and openid are filled; errmsg stays null.
                TokenBean token = new TokenBean();
                token.openid = openid;
                token.access_token = accessToken;
                listener.onLoginSuccess(SHARE_MEDIA.QQ, token);
            }
        });
    }
}
