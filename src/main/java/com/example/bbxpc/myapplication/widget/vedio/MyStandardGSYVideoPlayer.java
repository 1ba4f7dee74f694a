/*
 * Abstract base of the app's GSY players that routes quality switching through a SwitchDragLayout
 * and holds off preparing playback without a network. The definition list and index are set with
 * initSwitchDefinition, and tapping switchSize opens the layout with them and the current
 * VideoUtils. Before full screen, a static field carries the VideoUtils across to the copy's
 * fullFlag constructor.
 */
package com.example.bbxpc.myapplication.widget.vedio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.VideoUtils;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.myutils.Network.NetUtil;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * The app's player: the definitions of a video (switchSize names the current one and opens the
 * list), the mobile-data and no-network notices of its subclasses, and the VideoUtils that drives
 * it, which the full-screen copy shares.
 */
public abstract class MyStandardGSYVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Static hand-off slot: written in startWindowFullscreen just before the superclass creates
     * the copy, and read by the fullFlag constructor. It is never cleared, so it keeps the last
     * VideoUtils that went full screen.
     */
    private static VideoUtils fullVideoUtils;
    protected VideoUtils mVideoUtils;
    public TextView mSwitchSize;
    private SwitchDragLayout mSwitchDragLayout;
    private List<VideosBean.DefinitionsBean> mUrlList;
    private int mSourcePosition;

    public MyStandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        // Only this constructor picks up the hand-off; the other two leave mVideoUtils null until
        // setVideoUtils runs.
        mVideoUtils = fullVideoUtils;
    }

    public MyStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mSwitchDragLayout = (SwitchDragLayout) findViewById(R.id.drawlayout_switch);
        mSwitchSize = (TextView) findViewById(R.id.switchSize);
        // The label opens the picker directly; showSwitchDialog itself ignores the tap when no
        // definitions are set.
        mSwitchSize.setOnClickListener(v -> showSwitchDialog());
    }

    public void setVideoUtils(VideoUtils videoUtils) {
        mVideoUtils = videoUtils;
    }

    public void initSwitchDefinition(List<VideosBean.DefinitionsBean> urlList, int sourcePosition) {
        mUrlList = urlList;
        mSourcePosition = sourcePosition;
        // The label changes only for an index inside the list. With three definitions, position 1
        // shows the second one's definition, while position 3 stores the values but keeps the old
        // text.
        if (urlList != null && sourcePosition < urlList.size())
            mSwitchSize.setText(urlList.get(sourcePosition).getDefinition());
    }

    public List<VideosBean.DefinitionsBean> getUrlList() {
        return mUrlList;
    }

    public int getSourcePosition() {
        return mSourcePosition;
    }

    public void setSourcePosition(int sourcePosition) {
        mSourcePosition = sourcePosition;
    }

    public void showSwitchDialog() {
        // Covers a tap before initSwitchDefinition or with an empty list.
        if (mUrlList == null || mUrlList.isEmpty())
            return;
        // VideoUtils is passed each time the layout opens, so a later setVideoUtils takes effect
        // on the next tap.
        mSwitchDragLayout.setVideoUtils(mVideoUtils);
        mSwitchDragLayout.setData(mUrlList, mSourcePosition);
        mSwitchDragLayout.open();
    }

    /**
     * Empty hooks for subclasses: showNoNetWork runs when prepareVideo finds no network, and
     * hideWifiDialog runs just before playback is prepared.
     */
    public void showNoNetWork() {
    }

    public void hideWifiDialog() {
    }

    @Override
    protected void prepareVideo() {
        // Without a network, this returns before super.prepareVideo, so the player does not start
        // preparing.
        if (!NetUtil.isNetworkAvailable(getContext())) {
            showNoNetWork();
            return;
        }
        hideWifiDialog();
        super.prepareVideo();
    }

    @Override
    public void cancelProgressTimer() {
        super.cancelProgressTimer();
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
    }

    /**
     * The copy gets this player's VideoUtils before its setUp, and VideoUtils then drives the copy.
     */
    @Override
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Must come before super.startWindowFullscreen, because the copy's constructor reads it
        // during that call; moving it below would give the copy the previous VideoUtils.
        fullVideoUtils = mVideoUtils;
        // The cast expects the superclass to build the copy as a MyStandardGSYVideoPlayer.
        MyStandardGSYVideoPlayer full = (MyStandardGSYVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        // With no VideoUtils set, the copy is returned without being registered.
        if (mVideoUtils != null)
            mVideoUtils.setFullPlayer(full);
        return full;
    }
}
