/*
 * Lets a screen start sign-in or sharing and receive the outcome. This object passes itself to
 * each platform object as its platform listener, then forwards complete, error and cancel to the
 * screen's OAuthListener, dropping them when none is set.
 */
package com.obdalia.OAuth;

import android.app.Activity;
import android.content.Intent;

import com.obdalia.OAuth.PlatformQQ.QQShare2;
import com.obdalia.OAuth.PlatformSina.SinaShare;
import com.obdalia.OAuth.PlatformWeixin.WXShare;
import com.obdalia.OAuth.PlatformWeixin.WeixinUtils;

/**
 * Sign-in and share through the platforms for one screen; each platform's outcome reaches the
 * screen's OAuthListener.
 */
public class OAuthUtils implements OAuthPlatformListener {
    private final Activity activity;
    private OAuthListener listener;

    public OAuthUtils(Activity activity) {
        this.activity = activity;
    }

    public void setOAuthListener(OAuthListener listener) {
        this.listener = listener;
    }

    public void login(AuthPlatform platform) {
        // Only WeChat sign-in is started; for any other platform this does nothing.
        if (platform == AuthPlatform.WX)
            weixin().login();
    }

    private WeixinUtils weixin() {
        WeixinUtils weixin = new WeixinUtils(activity, AuthPlatform.WX, OAuthID.WX_APP_ID);
        // Every WeChat action makes a new WeixinUtils, and setting its listener replaces the
        // static one, so answers go to the OAuthUtils that started the most recent WeChat action.
        weixin.setOAuthPlatformListener(this);
        return weixin;
    }

    public WXShare shareWX() {
        return new WXShare(weixin());
    }

    public QQShare2 shareQQ() {
        return new QQShare2(this);
    }

    public SinaShare shareSina() {
        return new SinaShare(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onPlatformComplete(AuthPlatform platform, AuthType type, Object data) {
        if (listener != null)
            listener.onAuthComplete(platform, type, data);
    }

    @Override
    public void onPlatformError(AuthPlatform platform, AuthType type) {
        if (listener != null)
            listener.onAuthError(platform, type);
    }

    @Override
    public void onPlatformCancel(AuthPlatform platform, AuthType type) {
        if (listener != null)
            listener.onAuthCancel(platform, type);
    }
}
