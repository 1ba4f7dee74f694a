/*
 * Video player view built on MyStandardGSYVideoPlayer that inflates its own layout, swaps the
 * start-button icons and adds overlays: a restart button, a second back button, no-wifi and
 * no-network panels and a second definition label. Clicks on the second back button go to every
 * listener in a static list shared by all instances of this class. showWifiDialog, showNoNetWork
 * and hideWifiDialog show or hide the panels from the network state and an application-wide
 * one-shot flag. Every view field is looked up in init, so the other methods rely on init having
 * run.
 */
package com.example.bbxpc.myapplication.widget.vedio;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bbxpc.myapplication.MyApplication;
import com.example.bbxpc.myapplication.R;
import com.obdalia.myutils.Network.NetUtil;

import java.util.ArrayList;

/**
 * 自定义的视频播放器
 */
public class LandLayoutVideo2 extends MyStandardGSYVideoPlayer implements View.OnClickListener {

    private Context context;
    protected RelativeLayout layout_back;
    protected ImageView mBackButton2;
    RelativeLayout layout_no_wifi, layout_no_network;
    TextView tv_continue_play, tv_flow, tv_retry, switchSize2;
    /**
     * Static, so listeners registered through any instance receive back clicks from every
     * instance, and they stay in the list until removeOnGSYClickListener is called.
     */
    public static ArrayList<OnGSYClickListener> mOnGSYClickListener_list = new ArrayList<>();
    ImageView restart;

    /**
     * An already present listener (by equals) is not added again, so each listener fires at most
     * once per back click.
     */
    public void setOnGSYClickListener(OnGSYClickListener l) {
        if (!mOnGSYClickListener_list.contains(l)) {
            mOnGSYClickListener_list.add(l);
        }
    }

    public void removeOnGSYClickListener(OnGSYClickListener l) {
        if (mOnGSYClickListener_list.contains(l)) {
            mOnGSYClickListener_list.remove(l);
        }
    }

    public LandLayoutVideo2(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo2(Context context) {
        super(context);
    }

    public LandLayoutVideo2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Both branches return the same resource, so fullscreen and normal mode inflate identical
        // layouts.
        if (mIfCurrentIsFullscreen)
            return R.layout.sample_video_normal2;
        return R.layout.sample_video_normal2;
    }

    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) mStartButton;
        // Only the playing state shows the pause icon; error and every other state show the play
        // icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.video_click_pause_selector);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        } else {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        }
    }

    @Override
    protected void init(final Context context) {
        super.init(context);

        // Kept for the network checks and string lookup in the methods below.
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, the loading indicator is replaced by the loading2 view; older
            // versions keep the one found by the superclass.
            mLoadingProgressBar = findViewById(R.id.loading2);
        }
        restart = (ImageView) findViewById(R.id.restart);
        // Restart hides itself and then clicks the start button, so it reuses whatever start
        // handling the superclass attached there.
        restart.setOnClickListener(view -> {
            restart.setVisibility(GONE);
            getStartButton().performClick();
        });
        layout_back = (RelativeLayout) findViewById(R.id.layout_back);
        layout_back.setVisibility(GONE);
        ImageView fullscreen = (ImageView) findViewById(R.id.fullscreen);
        fullscreen.setVisibility(GONE);

        mBackButton2 = (ImageView) findViewById(R.id.back2);
        mBackButton2.setVisibility(VISIBLE);
        // back2 clicks go to this class's onClick, which hands them to the registered listeners.
        mBackButton2.setOnClickListener(this);
        layout_no_wifi = (RelativeLayout) findViewById(R.id.layout_no_wifi);
        tv_continue_play = (TextView) findViewById(R.id.tv_continue_play);
        tv_flow = (TextView) findViewById(R.id.tv_flow);
        layout_no_network = (RelativeLayout) findViewById(R.id.layout_no_network);
        tv_retry = (TextView) findViewById(R.id.tv_retry);
        tv_retry.setOnClickListener(view -> {
            // Offline, a retry click does nothing and the no-network panel stays visible.
            if (NetUtil.isNetworkAvailable(context)) {
                startPlayLogic();
            }
        });
        switchSize2 = (TextView) findViewById(R.id.switchSize2);
        switchSize2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSwitchDialog();
            }
        });
        // 同步mSwitchSize
        mSwitchSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does work: it copies each new text of mSwitchSize into
                // switchSize2, so both labels show the same definition.
                switchSize2.setText(s.toString());
            }
        });
    }

    public ImageView getBackButton2() {
        return mBackButton2;
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        // The seek, volume and brightness gesture dialogs all add this same call after the
        // superclass has shown the dialog.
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

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Each registered listener is called in registration order. The superclass is not
            // called for this id.
            case R.id.back2:
                if (!mOnGSYClickListener_list.isEmpty()) {
                    for (int i = 0; i < mOnGSYClickListener_list.size(); i++) {
                        mOnGSYClickListener_list.get(i).onGSYClick(v);
                    }
                }
                break;
            default:
                // Every other id keeps the superclass's click handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void showWifiDialog() {
        // Offline, nothing is shown and playback is not started.
        if (!NetUtil.isNetworkAvailable(context)) {
            return;
        }
        if (MyApplication.getInstance().isNeedShowWifiTip) {
            // The flag is cleared before the panel shows. Because it lives on the application
            // instance, later calls from any player go straight to startPlayLogic unless something
            // sets it again.
            MyApplication.getInstance().isNeedShowWifiTip = false;
            layout_no_wifi.setVisibility(View.VISIBLE);
            // 流量计算
            setConsumeFlow(mVideoUtils.getConsumeFlow());
            tv_continue_play.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A player that has not started yet begins playback, a paused one resumes, and
                    // any other state ignores the click.
                    if (getCurrentState() == CURRENT_STATE_NORMAL) {
                        startPlayLogic();
                    } else if (getCurrentState() == CURRENT_STATE_PAUSE) {
                        onVideoResume();
                    }

                }
            });
        } else {
            startPlayLogic();
        }
    }

    @Override
    public void showNoNetWork() {
        // Online, this method does nothing.
        if (!NetUtil.isNetworkAvailable(context)) {
            layout_no_network.setVisibility(View.VISIBLE);
            return;
        }
    }

    /**
     * Both panels are hidden together, whichever one was showing.
     */
    @Override
    public void hideWifiDialog() {
        layout_no_wifi.setVisibility(View.GONE);
        layout_no_network.setVisibility(View.GONE);
    }

    @Override
    public void onAutoCompletion() {
        // After playback finishes, the start button and bottom bar are replaced by the restart
        // button, whose click listener in init hides it again.
        super.onAutoCompletion();
        getStartButton().setVisibility(View.GONE);
        mBottomContainer.setVisibility(View.GONE);
        restart.setVisibility(VISIBLE);
    }

    public interface OnGSYClickListener {
        void onGSYClick(View v);
    }

    public void setConsumeFlow(String flow) {
        // getString puts flow into the resource's format arguments; String.format then gets the
        // finished text with no arguments.
        tv_flow.setText(String.format(context.getString(R.string.video_consume_flow, flow)));
    }
}
