/*
 * Signs in with WeChat in three steps: the SDK grants an authorization code for the
 * snsapi_userinfo scope, the sns API trades the code for a token and openid, and the token fetches
 * the user's info. The context given at construction, as LoginListener, receives a UserInfoBean
 * under WEIXIN. Each step starts only when the one before it succeeded, and a failure at any step
 * goes to onLoginFailed.
 */
package com.telvolio.webapp.component.wx;

import android.content.Context;

import com.telvolio.webapp.component.LoginCallback;
import com.telvolio.webapp.component.LoginListener;
import com.telvolio.webapp.modes.SHARE_MEDIA;
import com.telvolio.webapp.modes.TokenBean;
import com.telvolio.webapp.modes.UserInfoBean;
import com.telvolio.webapp.social.SocialApiService;
import com.tencent.mm.opensdk.WXAuth;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WechatComponent {

    /** WeChat's API address, a setting. */
    public static String baseUrl = "https://api.weixin.qq.com/sns/";
    private final Context context;
    private final String appId;
    private final String secret;

    public WechatComponent(Context context, String appId, String secret) {
        this.context = context;
        this.appId = appId;
        this.secret = secret;
    }

    /** Trades WeChat's authorization code for a token, then the token for the user's info. */
    public void login(String clientId, String clientSecret) {
        // The constructor's context must implement LoginListener, or this cast throws before
        // authorization starts.
        final LoginListener listener = (LoginListener) context;
        WXAuth.authorize(context, appId, "snsapi_userinfo", new WXAuth.Callback() {
            @Override
            public void onCode(String code) {
                // Final so the token callback can reuse the same service, and so the same baseUrl,
                // for the user-info request.
                final SocialApiService api = new Retrofit.Builder().baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create()).build().create(SocialApiService.class);
                // The app id and secret come from the constructor; grant_type is always
                // authorization_code.
                api.getAccessToken(appId, secret, code, "authorization_code").enqueue(new LoginCallback<TokenBean>(listener, SHARE_MEDIA.WEIXIN) {
                    @Override
                    protected void onAnswer(TokenBean token) {
                        // WeChat answers an error with HTTP 200 and errcode/errmsg.
                        if (token.access_token == null) {
                            listener.onLoginFailed(media, token.errmsg);
                            return;
                        }
                        // Passing media on keeps WEIXIN for the user-info result, whether it
                        // succeeds or fails.
                        api.getUserInfo(token.access_token, token.openid).enqueue(new LoginCallback<UserInfoBean>(listener, media));
                    }
                });
            }
        });
    }
}
