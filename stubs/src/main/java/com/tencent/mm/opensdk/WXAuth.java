package com.tencent.mm.opensdk;

import android.content.Context;

/** Stand-in for WeChat's app and open SDK, which can't be had here: approves every sign-in at once. */
public class WXAuth {

    public interface Callback {
        void onCode(String code);
    }

    /** Answers an authorization code made from the app id and scope. */
    public static void authorize(Context context, String appId, String scope, Callback callback) {
        callback.onCode(appId + "-" + scope);
    }
}
