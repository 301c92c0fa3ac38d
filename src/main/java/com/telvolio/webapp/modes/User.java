/*
 * Gson fills these from Weibo's user JSON by matching names.
 */
package com.telvolio.webapp.modes;

/** Weibo's user. */
public class User {
    public String idstr;
    public String screen_name;
    public String profile_image_url;
}
