/*
 * Keeps one shared login helper that holds client credentials, a redirect URL and per-platform
 * components, and routes login to the component for the requested platform. Callers obtain it with
 * getInstance, configure credentials and the platforms they need, then call login.
 */
package com.telvolio.webapp.social;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telvolio.webapp.component.LoginListener;
import com.telvolio.webapp.component.WeiboComponent;
import com.telvolio.webapp.component.qq.TencentComponent;
import com.telvolio.webapp.component.wx.WechatComponent;
import com.telvolio.webapp.modes.SHARE_MEDIA;

public class ShareLoginManager {

    private Context context;
    private String clientId;
    private String clientSecret;
    private String redirectUrl;

    /**
     * Created on the first getInstance call. Each call hands it the caller's Context.
     */
    private static ShareLoginManager instance;

    TencentComponent tencent;
    WechatComponent wechat;

    public ShareLoginManager(Context context) {
        this.context = context;
    }

    public static ShareLoginManager getInstance(Context context) {
        if (instance != null) {
            // Replaces the stored Context on each call, while components built earlier keep the
            // Context they were created with.
            instance.context = context;
            return instance;
        }
        instance = new ShareLoginManager(context);
        return instance;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public ShareLoginManager setupTencent(String tencentAppId, String tencentKey) {
        // Returns null and leaves tencent unset when either value is empty, and a null argument
        // throws instead.
        if (tencentAppId.equals("") || tencentKey.equals("")) return null;
        tencent = new TencentComponent(context, tencentAppId);
        return instance;
    }

    public ShareLoginManager setupWechat(String wechatAppId, String wechatSecret) {
        wechat = new WechatComponent(context, wechatAppId, wechatSecret);
        return instance;
    }

    public ShareLoginManager setRedirectUrl(String url) {
        // The URL is stored even when empty, and only the return value signals emptiness by being
        // null.
        this.redirectUrl = url;
        if (TextUtils.isEmpty(url)) return null;
        return instance;
    }


    public void login(SHARE_MEDIA socialMedia) {
        // SINA needs the current Context to be an Activity and QQ needs it to implement
        // LoginListener, because both are cast here. Values with no case do nothing.
        switch (socialMedia) {
            case WEIXIN:
                if (wechat == null) return;
                wechat.login(clientId, clientSecret);
                break;
            case SINA:
                WeiboComponent.login((Activity) context, redirectUrl, clientId, clientSecret);
                break;
            case QQ:
                tencent.qqLogin(context, clientId, clientSecret, (LoginListener) context);
                break;
        }
    }
}
