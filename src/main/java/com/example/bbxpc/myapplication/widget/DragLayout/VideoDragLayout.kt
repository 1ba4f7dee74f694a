/*
 * Drag-out panel that plays the bundled welcome video from the app's raw resources while it is
 * open. Opening starts playback. Closing stops it and sets the source again so a later open has a
 * video to play. When the video reaches its end, the panel closes itself.
 */
package com.example.bbxpc.myapplication.widget.DragLayout

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.example.bbxpc.myapplication.Activity.Login.Welcome.CustomVideoView
import com.example.bbxpc.myapplication.R
import com.obdalia.mydrawer.BaseDragLayout
import com.obdalia.myutils.Utils.SystemUtil

/**
 * 播放视频的拖动layout
 */

class VideoDragLayout : BaseDragLayout {

    override fun onViewStatus(isOpen: Boolean) {
        if (isOpen) {
            findViewById<CustomVideoView>(R.id.videoview).start()
        } else {
            findViewById<CustomVideoView>(R.id.videoview).stopPlayback()
            // Re-sets the source right after stopping, so the next open can start playback.
            setVideoURI()
        }
    }

    override fun onViewOffset(mOffset: Float) {
        if (null != findViewById<ImageView>(R.id.iv_cover)) {
            // Same fade as the share panel: an offset of 0.5 gives an alpha of 0.4.
            findViewById<ImageView>(R.id.iv_cover)?.alpha = (0.8 * mOffset).toFloat()
        }
    }

    override fun initView() {
        // The video source is set here, before the first open, so the first start has something to
        // play.
        setContentView(findViewById<RelativeLayout>(R.id.layout_drag))
        setVideoURI()
        findViewById<CustomVideoView>(R.id.videoview).setOnCompletionListener(object : MediaPlayer.OnCompletionListener{
            // 播放结束后关闭
            override fun onCompletion(mp: MediaPlayer?) {
                close()
            }
        })

    }

    fun setVideoURI() {
        findViewById<CustomVideoView>(R.id.videoview).setVideoURI(Uri.parse("android.resource://" + SystemUtil.getAppPackageName(context) + "/" + R.raw.welcome))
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
}
