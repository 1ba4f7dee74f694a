// Stand-in for QQ sharing (Tencent's QQ SDK is not served and no QQ client is on this machine):
// every share is answered as failed, as the SDK answers when QQ is missing.
package com.obdalia.OAuth.PlatformQQ;

import com.obdalia.OAuth.AuthPlatform;
import com.obdalia.OAuth.AuthType;
import com.obdalia.OAuth.OAuthPlatformListener;

public class QQShare2 {
    private final OAuthPlatformListener listener;

    public QQShare2(OAuthPlatformListener listener) {
        this.listener = listener;
    }

    public void shareDefault(String title, String summary, String targetUrl, String imageUrl, String appName) {
        listener.onPlatformError(AuthPlatform.QQ, AuthType.SHARE);
    }
}
