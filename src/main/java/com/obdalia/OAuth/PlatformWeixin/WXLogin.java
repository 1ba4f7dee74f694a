/*
 * Gson fills these fields by name, so they must keep the spelling of the JSON keys: access_token,
 * openid and unionid.
 */
package com.obdalia.OAuth.PlatformWeixin;

/**
 * WeChat's answer to the code-for-token exchange.
 */
public class WXLogin {
    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
