/*
 * Names the three sign-in services: WEIXIN is WeChat, SINA Weibo.
 */
package com.telvolio.webapp.modes;

public enum SHARE_MEDIA {
    WEIXIN, SINA, QQ
}
