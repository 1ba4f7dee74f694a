package com.obdalia.OAuth;

import android.app.Activity;
import android.content.Intent;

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
        if (platform == AuthPlatform.WX) {
            WeixinUtils weixin = new WeixinUtils(activity, platform, OAuthID.WX_APP_ID);
            weixin.setOAuthPlatformListener(this);
            weixin.login();
        }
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
