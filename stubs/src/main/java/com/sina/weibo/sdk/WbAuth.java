package com.sina.weibo.sdk;

import android.app.Activity;

/** Stand-in for Weibo's app and SDK, which can't be had here: approves every sign-in at once. */
public class WbAuth {

    public interface Callback {
        void onAuthorized(String uid, String accessToken);
    }

    /** Answers a uid and token made from the app key and redirect URL. */
    public static void authorize(Activity activity, String appKey, String redirectUrl, Callback callback) {
        callback.onAuthorized("uid-" + appKey, appKey + "@" + redirectUrl);
    }
}
