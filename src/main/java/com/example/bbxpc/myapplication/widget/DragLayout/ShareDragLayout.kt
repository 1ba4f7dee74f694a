/*
 * Drag-out panel that shares the current video to WeChat chat, WeChat Moments, QQ or Weibo, and
 * shows the outcome of shares and logins as toasts. setOAuthUtils must run before any share button
 * is tapped, and setVideosBean before any share, because both fields are lateinit and the click
 * handlers read them. setOAuthUtils also registers this view as the OAuthListener, so the three
 * callbacks at the end receive results. For WeChat and Weibo the cover is first loaded as a bitmap
 * with Glide, and the share is sent only once the bitmap is ready. QQ is handed the cover value
 * directly.
 */
package com.example.bbxpc.myapplication.widget.DragLayout

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.retrofit.model.VideosBean
import com.obdalia.OAuth.AuthPlatform
import com.obdalia.OAuth.AuthType
import com.obdalia.OAuth.OAuthListener
import com.obdalia.OAuth.OAuthUtils
import com.obdalia.OAuth.PlatformQQ.QQShare2
import com.obdalia.OAuth.PlatformSina.SinaShare
import com.obdalia.OAuth.PlatformWeixin.WXShare
import com.obdalia.mydrawer.BaseDragLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

/**
 * 分享用的拖动layout
 */

class ShareDragLayout : BaseDragLayout, OAuthListener {

    /**
     * Built from the bean set last. Reading it before setVideosBean throws, because mVideosBean is
     * lateinit.
     */
    val shareUrl
        get() = "http://share.example/#/Videodetail/" + mVideosBean._id
    lateinit var mOAuthUtils: OAuthUtils
    lateinit var mVideosBean: VideosBean
    fun setOAuthUtils(mOAuthUtils: OAuthUtils) {
        this.mOAuthUtils = mOAuthUtils
        // Results reach the toast callbacks below only after this registration.
        mOAuthUtils.setOAuthListener(this)
    }
    fun setVideosBean(mVideosBean: VideosBean) {
        this.mVideosBean = mVideosBean
    }

    override fun onViewStatus(isOpen: Boolean) {}

    override fun onViewOffset(mOffset: Float) {
        if (null != findViewById<ImageView>(R.id.iv_cover)) {
            // Fades the cover with the drag: alpha is 0.8 times the offset, so an offset of 0.5
            // gives 0.4.
            findViewById<ImageView>(R.id.iv_cover)?.alpha = (0.8 * mOffset).toFloat()
        }
    }

    override fun initView() {
        // Hands draw_share to the base class as the dragged content before the buttons are wired.
        setContentView(findViewById<LinearLayout>(R.id.draw_share))
        findViewById<TextView>(R.id.tv_wx).setOnClickListener {
            // The WXShare object is taken at click time and captured by the Glide callback below.
            val wxShare: WXShare = mOAuthUtils.shareWX()
            Glide.with(getContext())
                .load(mVideosBean.cover)
                .asBitmap()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        glideAnimation: GlideAnimation<in Bitmap>
                    ) {
                        // Runs only when Glide delivers the bitmap; if the load fails, nothing is
                        // shared and no toast appears.
                        wxShare.shareWeb(SendMessageToWX.Req.WXSceneSession, shareUrl, mVideosBean.title, mVideosBean.abstractX, resource)
                    }
                })
        }
        findViewById<TextView>(R.id.tv_pyq).setOnClickListener {
            val wxShare: WXShare = mOAuthUtils.shareWX()
            Glide.with(getContext())
                .load(mVideosBean.cover)
                .asBitmap()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        glideAnimation: GlideAnimation<in Bitmap>
                    ) {
                        // Same flow as the chat button, but sends to the Moments timeline scene.
                        wxShare.shareWeb(SendMessageToWX.Req.WXSceneTimeline, shareUrl, mVideosBean.title, mVideosBean.abstractX, resource)
                    }
                })
        }
        findViewById<TextView>(R.id.tv_qq).setOnClickListener {
            val mQQShare2: QQShare2 = mOAuthUtils.shareQQ()
            // No bitmap load here: the cover value goes straight to QQ, so this share starts at
            // once.
            mQQShare2.shareDefault(mVideosBean.title, mVideosBean.abstractX, shareUrl, mVideosBean.cover, "测试")
        }
        findViewById<TextView>(R.id.tv_wb).setOnClickListener {
            val sinaShare: SinaShare = mOAuthUtils.shareSina()
            Glide.with(getContext())
                .load(mVideosBean.cover)
                .asBitmap()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        glideAnimation: GlideAnimation<in Bitmap>
                    ) {
                        // Weibo receives the summary with the share link appended as its text,
                        // plus the link itself and the loaded bitmap.
                        sinaShare.shareDefault(mVideosBean.title, mVideosBean.abstractX+shareUrl, shareUrl, resource)
                    }
                })
        }
    }

    constructor(context: Context) : super(context) {}
    /**
     * Passes a default style of 0 to the base class.
     */
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs, 0) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
    }

    override fun onAuthError(platform: AuthPlatform?, mAuthType: AuthType?) {
        // Only LOGIN and SHARE show a toast; a null or any other type does nothing, and the
        // platform is not used.
        when (mAuthType) {
            AuthType.LOGIN -> {
                Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show()
            }
            AuthType.SHARE -> {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The returned object is ignored; only the type chooses the message.
     */
    override fun onAuthComplete(mplatform: AuthPlatform?, mAuthType: AuthType?, `object`: Any?) {
        when (mAuthType) {
            AuthType.LOGIN -> {
                Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT).show()
            }
            AuthType.SHARE -> {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Cancellations follow the same rule: a toast for LOGIN or SHARE only.
     */
    override fun onAuthCancel(platform: AuthPlatform?, mAuthType: AuthType?) {
        when (mAuthType) {
            AuthType.LOGIN -> {
                Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show()
            }
            AuthType.SHARE -> {
                Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
