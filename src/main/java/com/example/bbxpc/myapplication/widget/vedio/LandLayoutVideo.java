/*
 * Extends a video player with its own layout, a first-play button gated by a login check, a replay
 * button shown after completion, and overlays for mobile-data and no-network states. init finds
 * these views and wires their clicks, each of which ends by starting playback through the start
 * button or startPlayLogic. Each setUp overload sets a channel logo before delegating. Seek,
 * volume and brightness dialogs also hide the controls. showWifiDialog clears a flag on the
 * application instance the first time it shows the mobile-data notice, so later calls start
 * playback directly.
 */
package com.example.bbxpc.myapplication.widget.vedio;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bbxpc.myapplication.MyApplication;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.obdalia.myutils.Network.NetUtil;

import java.io.File;
import java.util.Map;
import com.example.bbxpc.myapplication.Bean.Channel;

public class LandLayoutVideo extends MyStandardGSYVideoPlayer {

    public ImageView start_first;
    ImageView restart,iv_logo;
    RelativeLayout layout_no_wifi,layout_no_network;
    TextView tv_continue_play,tv_flow,tv_retry;
    /**
     * This field is assigned in init and used for network checks and string resources; the
     * start_first handler uses the inherited mContext instead.
     */
    Context context;

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns sample_video_normal for both fullscreen and normal modes.
     */
    @Override
    public int getLayoutId() {
        if (mIfCurrentIsFullscreen) {
        }
        return R.layout.sample_video_normal;
    }

    /**
     * Binds the overlay views and their click handlers. The context field is set here, so methods
     * that read it depend on init having run.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        this.context =context;
        // On Lollipop and above, the loading indicator is replaced by the view with id loading2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mLoadingProgressBar = findViewById(R.id.loading2);
        }
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        start_first = (ImageView)findViewById(R.id.start_first);
        // Playback starts only if isLoginJump returns true; the button then hides itself and
        // simulates a tap on the start button.
        start_first.setOnClickListener(v -> {
            if (UserUtils.isLoginJump(mContext)) {
                start_first.setVisibility(GONE);
                getStartButton().performClick();
            }
        });
        // In fullscreen, the first-play overlay is hidden from the outset.
        if (mIfCurrentIsFullscreen) {
            start_first.setVisibility(GONE);
        }
        restart = (ImageView) findViewById(R.id.restart);
        restart.setOnClickListener(v -> {
            restart.setVisibility(GONE);
            getStartButton().performClick();
        });
        layout_no_wifi = (RelativeLayout) findViewById(R.id.layout_no_wifi);
        tv_continue_play = (TextView) findViewById(R.id.tv_continue_play);
        tv_flow = (TextView) findViewById(R.id.tv_flow);
        //未能连接网络
        layout_no_network = (RelativeLayout) findViewById(R.id.layout_no_network);
        tv_retry = (TextView) findViewById(R.id.tv_retry);
        // Retry restarts playback only if the network is available at tap time; otherwise the tap
        // does nothing.
        tv_retry.setOnClickListener(v -> {
            if (NetUtil.isNetworkAvailable(context)) {
                startPlayLogic();
            }
        });
    }

    /**
     * Only the PLAYING state shows the pause icon; ERROR and every other state show the play icon.
     */
    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.video_click_pause_selector);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        } else {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        }
    }
//    滑动调节时隐藏控制界面
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        changeUiToPlayingClear();
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        super.showVolumeDialog(deltaY, volumePercent);
        changeUiToPlayingClear();
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        super.showBrightnessDialog(percent);
        changeUiToPlayingClear();
    }

    /**
     * Does nothing while there is no network. When the flag is still set, it clears the flag,
     * shows the no-wifi overlay with the expected data use, and wires the continue button.
     * Otherwise it starts playback at once.
     */
    @Override
    public void showWifiDialog() {
        if (NetUtil.isNetworkAvailable(context)) {
            if (MyApplication.getInstance().isNeedShowWifiTip) {
                MyApplication.getInstance().isNeedShowWifiTip =false;
                layout_no_wifi.setVisibility(VISIBLE);
                setConsumeFlow(mVideoUtils.getConsumeFlow());
                // Continue starts fresh from NORMAL and resumes from PAUSE, ignoring any other
                // state; the listener itself does not hide the overlay.
                getContinue_play().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getCurrentState()==CURRENT_STATE_NORMAL){
                            startPlayLogic();
                        }else  if (getCurrentState()==CURRENT_STATE_PAUSE){
                            onVideoResume();
                        }
                    }
                });
            } else {
                startPlayLogic();
            }
        }
    }

    @Override
    public void showNoNetWork() {
        // Shows the overlay only if the network is really unavailable when this is called.
        if (!NetUtil.isNetworkAvailable(context)){
            layout_no_network.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideWifiDialog() {
        // Hides both overlays together, whichever one was showing.
        layout_no_wifi.setVisibility(GONE);
        layout_no_network.setVisibility(GONE);
    }

    public  View getContinue_play (){
        return tv_continue_play;
    }
    /**
     * After playback completes, the start button and bottom controls are hidden and the restart
     * button is shown; tapping restart hides it again and clicks start.
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        getStartButton().setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
        restart.setVisibility(VISIBLE);
    }

    public void setConsumeFlow(String flow) {
        // Fills the video_consume_flow string resource with flow as its argument.
        tv_flow.setText(String.format(context.getResources().getString(R.string.video_consume_flow,flow)));
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        // The logo comes from mVideoUtils' current video bean, not from the url argument, so that
        // bean must be set before any setUp call.
        setLogo();
        return super.setUp(url, cacheWithPlay, cachePath, objects);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        setLogo();
        return super.setUp(url, cacheWithPlay, objects);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, Object... objects) {
        setLogo();
        return super.setUp(url, cacheWithPlay, cachePath, mapHeadData, objects);
    }
    public void setLogo(){
        // getChannelId must be non-null because equals is called on it. Channels other than
        // FashionOne and Deep leave iv_logo showing whatever image it had before.
        if (mVideoUtils.getVideosBean().getChannelId().equals(Channel.FashionOne)){
            iv_logo.setImageResource(R.mipmap.pic_bofang_fone);
        }else if(mVideoUtils.getVideosBean().getChannelId().equals(Channel.Deep)){
            iv_logo.setImageResource(R.mipmap.pic_bofang_deep);

        }
    }
    @Override
    protected void changeUiToNormal() {
        // After the superclass restores the normal UI, start_first is hidden again in fullscreen
        // so the first-play overlay never reappears there.
        super.changeUiToNormal();
        if (mIfCurrentIsFullscreen) {
            start_first.setVisibility(GONE);
        }
    }
}
