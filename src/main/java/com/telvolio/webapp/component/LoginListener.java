package com.telvolio.webapp.component;

import com.telvolio.webapp.modes.SHARE_MEDIA;

/**
 * Each sign-in in the shown components ends in at most one of these calls.
 */
public interface LoginListener {

    /** user is a UserInfoBean for WEIXIN, a User for SINA and a TokenBean for QQ. */
    void onLoginSuccess(SHARE_MEDIA media, Object user);

    void onLoginFailed(SHARE_MEDIA media, String message);
}
