/*
 * Holds fixed app keys, an app secret and a redirect address as public string constants for other
 * code to read.
 */
package com.example.bbxpc.myapplication.Bean;

public class APPID {
    //新浪的key
    public static final String SINA = "YOUR_SINA_APP_KEY";
    public static final String WX = "YOUR_WX_APP_ID";
    public static final String QQ = "YOUR_QQ_APP_ID";
    public static final String redirectUrl = "http://www.sina.com";
    public static final String WX_secret = "YOUR_WX_APP_SECRET";
}
