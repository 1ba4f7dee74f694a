/*
 * Plays one video passed in the launching intent. onCreate binds the player view, and init reads
 * the intent extras. initVideo then wraps the player in a VideoUtils helper, shows the bean's
 * cover and, when the bean has definitions, loads it and starts playback 600 ms later. Lifecycle
 * callbacks forward to the helper while it exists. Orientation changes move the player in or out
 * of window fullscreen while a video plays. Back presses and player clicks both close the
 * activity.
 */
package com.example.bbxpc.myapplication.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.VideoUtils;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.example.bbxpc.myapplication.widget.vedio.LandLayoutVideo2;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoActivity2 extends AppCompatActivity implements LandLayoutVideo2.OnGSYClickListener{
    VideoUtils mVideoUtils;
    @Bind(R.id.detail_player)
    LandLayoutVideo2 detailPlayer;
    VideosBean mLoopVideosBean;
    String id, channelId;
    Bundle mBundle;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video2);
        // Binding must come before init, because initVideo uses detailPlayer right away.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // If the intent has no extras, getExtras() returns null and the lookups throw. The catch
        // then leaves the fields null, and initVideo still runs, creating the helper but skipping
        // cover and playback.
        try {
            Intent mIntent = getIntent();
            mBundle = mIntent.getExtras();
            id = getIntent().getExtras().getString("id");
            channelId = getIntent().getExtras().getString("channelId");
            mLoopVideosBean = (VideosBean) getIntent().getExtras().getSerializable("live_video");
        } catch (Exception e) {
        }
        initVideo();
    }

    public void initVideo() {
        mVideoUtils = new VideoUtils(this, detailPlayer);
        detailPlayer.setOnGSYClickListener(this);
        // The cover applies whenever a bean exists; full screen and playback only when it has at
        // least one definition, once setData has given the player its URL.
        if (mLoopVideosBean != null) {
            mVideoUtils.setThumbImage(mLoopVideosBean.getCover());
        }
        if (mLoopVideosBean != null && mLoopVideosBean.getDefinitions() != null && !mLoopVideosBean.getDefinitions().isEmpty()) {
            mVideoUtils.setData(mLoopVideosBean);
            mVideoUtils.setIsFull(true);
            // start playback after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mVideoUtils.start();
                    } catch (Exception e) {
                    }
                }
            }, 600);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mVideoUtils != null) {
            mVideoUtils.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoUtils != null) {
            mVideoUtils.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoUtils != null) {
            mVideoUtils.onDestroy();
        }
        // Clearing the helper makes the null checks in the other lifecycle callbacks skip it after
        // destruction.
        mVideoUtils = null;
        detailPlayer.removeOnGSYClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // Back presses go through onFinish so the close has no exit animation.
        onFinish();
    }

    public void onFinish() {
         finish();
        // Passing 0, 0 right after finish() turns off the exit transition.
        overridePendingTransition(0,0);
    }


    @Override
    public void onGSYClick(View v) {
        // A click reported by the player closes the activity with plain finish(), so the default
        // transition still runs here.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // If the player is already in window fullscreen, playback is started again before the
        // orientation is checked.
        if (detailPlayer.isIfCurrentIsFullscreen()) {
            mVideoUtils.start();
        }
        // Fullscreen changes happen only while playing and not paused. Landscape enters window
        // fullscreen if it is not already active. Portrait leaves it and re-enables the
        // orientation helper.
        if (mVideoUtils.getIsPlay() && !mVideoUtils.getIsPause()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    detailPlayer.startWindowFullscreen(this, true, true);
                }
            } else {
                if (detailPlayer.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(this);
                }
                if (mVideoUtils.getOrientationUtils() != null) {
                    mVideoUtils.getOrientationUtils().setEnable(true);
                }

            }
        }
    }


}
