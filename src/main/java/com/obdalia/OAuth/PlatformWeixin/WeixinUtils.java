package com.obdalia.OAuth.PlatformWeixin;

import android.app.Activity;

import com.obdalia.OAuth.AuthPlatform;
import com.obdalia.OAuth.AuthType;
import com.obdalia.OAuth.OAuthPlatformListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Asks the WeChat app to sign in; its answer comes back through the app's wxapi.WXEntryActivity
 * (MyWXEntryActivity), which tells the listener.
 */
public class WeixinUtils {
    static OAuthPlatformListener listener;
    final IWXAPI api;

    public WeixinUtils(Activity activity, AuthPlatform platform, String appId) {
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
    }

    public void setOAuthPlatformListener(OAuthPlatformListener listener) {
        WeixinUtils.listener = listener;
    }

    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        if (!api.sendReq(req) && listener != null)
            listener.onPlatformError(AuthPlatform.WX, AuthType.LOGIN);
    }
}
