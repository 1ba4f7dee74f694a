/*
 * Builds a WeChat web-page message and sends it through the API held by the given WeixinUtils; it
 * reports only an immediate send failure itself.
 */
package com.obdalia.OAuth.PlatformWeixin;

import android.graphics.Bitmap;

import com.obdalia.OAuth.AuthPlatform;
import com.obdalia.OAuth.AuthType;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to a WeChat chat (scene 0) or to Moments (scene 1); WeChat's answer comes back
 * through the app's wxapi.WXEntryActivity.
 */
public class WXShare {
    private final WeixinUtils weixin;

    public WXShare(WeixinUtils weixin) {
        this.weixin = weixin;
    }

    public void shareWeb(int scene, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is scaled to 120×120 whatever its shape and stored as JPEG at quality
            // 80.
            Bitmap.createScaledBitmap(thumb, 120, 120, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds keeps the transaction names of separate shares apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only 1 means Moments; 0 or any other number sends to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A refused send is reported at once; an accepted one is answered later through the entry
        // activity as a SHARE.
        if (!weixin.api.sendReq(req) && WeixinUtils.listener != null)
            WeixinUtils.listener.onPlatformError(AuthPlatform.WX, AuthType.SHARE);
    }
}
