/*
 * Wraps one WeChat API handle registered with the app id and uses it to send sign-in or pay
 * requests. The listener is static and shared with MyWXEntryActivity and WXShare, so the last one
 * set receives every WeChat answer, whichever instance sent the request.
 */
package com.obdalia.OAuth.PlatformWeixin;

import android.app.Activity;

import com.obdalia.OAuth.AuthPlatform;
import com.obdalia.OAuth.AuthType;
import com.obdalia.OAuth.OAuthPlatformListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Asks the WeChat app to sign in or to pay; a sign-in answer comes back through the app's
 * wxapi.WXEntryActivity (MyWXEntryActivity), which tells the listener.
 */
public class WeixinUtils {
    static OAuthPlatformListener listener;
    final IWXAPI api;

    public WeixinUtils(Activity activity, AuthPlatform platform, String appId) {
        // The true argument asks the SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
    }

    public void setOAuthPlatformListener(OAuthPlatformListener listener) {
        WeixinUtils.listener = listener;
    }

    /**
     * Asks the WeChat app to pay the order; its answer comes back through wxapi.WXPayEntryActivity.
     */
    public void pay(String appid, String noncestr, String packageValue, String partnerid, String prepayid, String timestamp, String sign) {
        // The values go into PayReq exactly as given; the caller supplies the whole signed order.
        PayReq req = new PayReq();
        req.appId = appid;
        req.nonceStr = noncestr;
        req.packageValue = packageValue;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.timeStamp = timestamp;
        req.sign = sign;
        api.sendReq(req);
    }

    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        // Only a refused send is reported here; a sent request is answered through
        // MyWXEntryActivity, which exchanges the returned code for a token.
        if (!api.sendReq(req) && listener != null)
            listener.onPlatformError(AuthPlatform.WX, AuthType.LOGIN);
    }
}
