package com.tencent.tauth;

import android.content.Context;

/** Stand-in for QQ's app and SDK, which can't be had here: approves every sign-in at once. */
public class QQAuth {

    public interface Callback {
        void onComplete(String openid, String accessToken);
    }

    /** Answers an openid and token made from the app id. */
    public static void login(Context context, String appId, Callback callback) {
        callback.onComplete("openid-" + appId, "token-" + appId);
    }
}
