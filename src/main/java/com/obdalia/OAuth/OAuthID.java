/*
 * Holds the platform ids in static fields that the sign-in and share code reads, for example
 * MyWXEntryActivity and OAuthUtils; init must run before any of that code, or it reads null.
 */
package com.obdalia.OAuth;

import android.content.Context;

/**
 * The app ids of the sign-in and share platforms, set once at start.
 */
public class OAuthID {
    public static String QQ_APP_ID;
    public static String WX_APP_ID;
    public static String WX_APP_SECRET;
    public static String WEIBO_APP_KEY;
    public static String WEIBO_REDIRECT_URL;

    public static void init(Context context, String qqAppId, String wxAppId, String wxAppSecret, String weiboAppKey, String weiboRedirectUrl) {
        QQ_APP_ID = qqAppId;
        WX_APP_ID = wxAppId;
        WX_APP_SECRET = wxAppSecret;
        WEIBO_APP_KEY = weiboAppKey;
        WEIBO_REDIRECT_URL = weiboRedirectUrl;
    }
}
