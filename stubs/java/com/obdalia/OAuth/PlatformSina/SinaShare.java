// Stand-in for Weibo sharing (the Weibo SDK is not served and no Weibo client is on this machine):
// every share is answered as failed, as the SDK answers when Weibo is missing.
package com.obdalia.OAuth.PlatformSina;

import android.graphics.Bitmap;

import com.obdalia.OAuth.AuthPlatform;
import com.obdalia.OAuth.AuthType;
import com.obdalia.OAuth.OAuthPlatformListener;

public class SinaShare {
    private final OAuthPlatformListener listener;

    public SinaShare(OAuthPlatformListener listener) {
        this.listener = listener;
    }

    public void shareDefault(String title, String text, String actionUrl, Bitmap image) {
        listener.onPlatformError(AuthPlatform.SINA, AuthType.SHARE);
    }
}
