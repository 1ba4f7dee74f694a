/*
 * Receives WeChat's answers in an activity that only passes them on and then closes. onCreate
 * hands the launching intent to the WeChat API, which calls onResp. Results go to the listener
 * stored statically in WeixinUtils, so a WeixinUtils must have been given a listener first;
 * without one the answer is dropped and the screen just closes. A successful sign-in keeps the
 * screen open until the token exchange finishes on a background thread, and its result is read on
 * the main thread.
 */
package com.obdalia.OAuth.PlatformWeixin;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.obdalia.OAuth.AuthPlatform;
import com.obdalia.OAuth.AuthType;
import com.obdalia.OAuth.OAuthID;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The screen WeChat opens with its answer. A sign-in answer carries a code, which is exchanged for
 * the access token and openid at WeChat's API (the setting weixin.api gives its address); the
 * listener then hears LOGIN (or, for a share, SHARE) complete, cancelled or failed.
 */
public class MyWXEntryActivity extends Activity implements IWXAPIEventHandler {
    protected IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, OAuthID.WX_APP_ID, false);
        // An intent that the API cannot handle leaves nothing to wait for, so the screen closes at
        // once.
        if (!api.handleIntent(getIntent(), this))
            finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any answer that is not a sign-in counts as a share, and only share answers of the
        // SendMessageToWX type are passed on.
        AuthType type = resp instanceof SendAuth.Resp ? AuthType.LOGIN : AuthType.SHARE;
        if ((type == AuthType.LOGIN || resp instanceof SendMessageToWX.Resp) && WeixinUtils.listener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && type == AuthType.LOGIN) {
                accessToken(((SendAuth.Resp) resp).code);
                // Returning here skips finish, because accessToken closes the screen when the
                // exchange ends.
                return;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                WeixinUtils.listener.onPlatformComplete(AuthPlatform.WX, type, null);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                WeixinUtils.listener.onPlatformCancel(AuthPlatform.WX, type);
            } else {
                WeixinUtils.listener.onPlatformError(AuthPlatform.WX, type);
            }
        }
        finish();
    }

    private void accessToken(final String code) {
        // The system property weixin.api can replace the base address. It should end in a slash,
        // because the path is resolved against it and would otherwise replace its last segment.
        final HttpUrl url = HttpUrl.get(System.getProperty("weixin.api", "https://api.weixin.qq.com/"))
                .newBuilder("sns/oauth2/access_token").addQueryParameter("appid", OAuthID.WX_APP_ID)
                .addQueryParameter("secret", OAuthID.WX_APP_SECRET).addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code").build();
        Observable.fromCallable(() -> new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // A body that parses to null, such as an empty one, or one without
                    // access_token counts as a failed sign-in; otherwise the WXLogin itself is
                    // passed as the result data.
                    WXLogin login = new Gson().fromJson(body, WXLogin.class);
                    if (login != null && login.getAccess_token() != null)
                        WeixinUtils.listener.onPlatformComplete(AuthPlatform.WX, AuthType.LOGIN, login);
                    else
                        WeixinUtils.listener.onPlatformError(AuthPlatform.WX, AuthType.LOGIN);
                    finish();
                }, error -> {
                    // A network or read failure ends the same way as a refused token.
                    WeixinUtils.listener.onPlatformError(AuthPlatform.WX, AuthType.LOGIN);
                    finish();
                });
    }
}
