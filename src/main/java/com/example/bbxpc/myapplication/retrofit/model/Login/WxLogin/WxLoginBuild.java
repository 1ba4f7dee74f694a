/*
 * Request fields for the WeChat login. WxLoginTask fills them from the token, openid and unionid
 * it is given, and they are sent as the body of either the login call or the register call.
 */
package com.example.bbxpc.myapplication.retrofit.model.Login.WxLogin;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("微信登录")
public class WxLoginBuild extends MyBaseRequest {
    /**
     * The three values are stored exactly as given, with no check for null or empty strings.
     */
    private String access_token;
    private String openid;
    private String unionid;

    public WxLoginBuild(Context context) {
        super(context);
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
