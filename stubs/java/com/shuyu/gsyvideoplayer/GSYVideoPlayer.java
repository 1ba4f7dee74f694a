// Stand-in for GSYVideoPlayer 1.x's player (not served; a video renderer is not rebuilt). It renders
// nothing: it keeps the play state the app's code reads (normal, preparing, playing, paused,
// completed), its URL and title, the standard views of the subclass's layout (start, fullscreen,
// back, title, layout_bottom, loading, thumb), and the full-screen copy the app opens and closes.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;
    private static final int FULLSCREEN_ID = 0x7f0fffff;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected long mCurrentPosition;
    protected boolean mCache;
    protected File mCachePath;
    protected String mUrl = "";
    protected Object[] mObjects;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedShowWifiTip = true;
    protected long mSeekOnStart;
    protected View mStartButton, mLoadingProgressBar;
    protected ViewGroup mBottomContainer, mThumbImageViewLayout;
    protected TextView mTitleTextView;
    protected ImageView mBackButton, mFullscreenButton;
    protected StandardVideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    private GSYVideoPlayer original;

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mBackButton = findViewById(R.id.back);
        mTitleTextView = findViewById(R.id.title);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mLoadingProgressBar = findViewById(R.id.loading);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mStartButton.setOnClickListener(this);
        if (mThumbImageViewLayout != null)
            mThumbImageViewLayout.setOnClickListener(this);
    }

    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        return setUp(url, cacheWithPlay, (File) null, objects);
    }

    /**
     * The headers are dropped here; the library sends them with the video request.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, Object... objects) {
        return setUp(url, cacheWithPlay, cachePath, objects);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mObjects = objects;
        if (objects != null && objects.length > 0 && mTitleTextView != null)
            mTitleTextView.setText(String.valueOf(objects[0]));
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == mThumbImageViewLayout && mCurrentState == CURRENT_STATE_NORMAL) {
            if (mVideoAllCallBack != null)
                mVideoAllCallBack.onClickStartThumb(mUrl, mObjects);
            prepareVideo();
        } else if (v == mStartButton) {
            clickStartIcon();
        }
    }

    private void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) {
            if (mVideoAllCallBack != null)
                mVideoAllCallBack.onClickStartError(mUrl, mObjects);
        } else if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mNeedShowWifiTip && !CommonUtil.isWifiConnected(getContext())) {
                showWifiDialog();
                return;
            }
            if (mVideoAllCallBack != null)
                mVideoAllCallBack.onClickStartIcon(mUrl, mObjects);
            prepareVideo();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen)
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mObjects);
                else
                    mVideoAllCallBack.onClickResume(mUrl, mObjects);
            }
            onVideoResume();
        }
    }

    public void startPlayLogic() {
        if (mVideoAllCallBack != null)
            mVideoAllCallBack.onClickStartThumb(mUrl, mObjects);
        prepareVideo();
    }

    /** Prepares the (pretend) media player; it is playing on the next turn of the main thread. */
    protected void prepareVideo() {
        GSYVideoManager.instance().current = this;
        mCurrentPosition = mSeekOnStart;
        setState(CURRENT_STATE_PREPAREING);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING)
                return;
            setState(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null)
                mVideoAllCallBack.onPrepared(mUrl, mObjects);
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING)
            setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE)
            setState(CURRENT_STATE_PLAYING);
    }

    /**
     * Nothing in this stub calls this, as no video reaches its end; the library calls it when
     * playback finishes.
     */
    public void onAutoCompletion() {
        setState(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null)
            mVideoAllCallBack.onAutoComplete(mUrl, mObjects);
    }

    protected void setState(int state) {
        mCurrentState = state;
        // Only the normal and playing states change views here, while the library updates them for
        // each state, for example showing the loading view while preparing.
        if (state == CURRENT_STATE_NORMAL)
            changeUiToNormal();
        else if (state == CURRENT_STATE_PLAYING)
            changeUiToPlayingClear();
        updateStartImage();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * The position is the stored value, moved only by seekOnStart and the full-screen hand-over,
     * not by playing time as in the library.
     */
    public int getCurrentPositionWhenPlaying() {
        return (int) mCurrentPosition;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /**
     * Empty here; the library swaps the start button's icon to match the state.
     */
    protected void updateStartImage() {
    }

    protected void changeUiToNormal() {
        mStartButton.setVisibility(VISIBLE);
        if (mThumbImageViewLayout != null)
            mThumbImageViewLayout.setVisibility(VISIBLE);
    }

    protected void changeUiToPlayingClear() {
        if (mThumbImageViewLayout != null)
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        if (mBottomContainer != null)
            mBottomContainer.setVisibility(INVISIBLE);
    }

    /**
     * Empty here; the library stops the timer that moves the progress bar.
     */
    protected void cancelProgressTimer() {
    }

    protected void hideAllWidget() {
        if (mBottomContainer != null)
            mBottomContainer.setVisibility(INVISIBLE);
        mStartButton.setVisibility(INVISIBLE);
    }

    /**
     * The three gesture dialogs show nothing here, unlike the library.
     */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    protected void showBrightnessDialog(float percent) {
    }

    public void showWifiDialog() {
        // Plays at once here; the library first asks in a dialog whether to play without Wi-Fi.
        prepareVideo();
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public boolean isNeedShowWifiTip() {
        return mNeedShowWifiTip;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /**
     * This setter and those below it keep nothing here; the library applies each setting.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setSeekRatio(float seekRatio) {
    }

    public void setShowPauseCover(boolean showPauseCover) {
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Opens a full-screen copy of this player over the screen's content; it takes over the state. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here; the library hides those bars when they are
        // true.
        ViewGroup content = activity(context).findViewById(android.R.id.content);
        try {
            GSYVideoPlayer full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
            full.setId(FULLSCREEN_ID);
            full.original = this;
            full.setStandardVideoAllCallBack(mVideoAllCallBack);
            full.setNeedShowWifiTip(mNeedShowWifiTip);
            full.setUp(mUrl, mCache, mCachePath, mObjects);
            full.mCurrentPosition = mCurrentPosition;
            full.setState(mCurrentState);
            content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mIfCurrentIsFullscreen = true;
            return full;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the full-screen copy, if one is open; the original player takes its state back. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = activity(context).findViewById(android.R.id.content);
        View view = content.findViewById(FULLSCREEN_ID);
        if (!(view instanceof GSYVideoPlayer))
            return false;
        GSYVideoPlayer full = (GSYVideoPlayer) view;
        content.removeView(full);
        GSYVideoPlayer original = full.original;
        original.mIfCurrentIsFullscreen = false;
        original.mCurrentPosition = full.mCurrentPosition;
        original.setState(full.mCurrentState);
        if (original.mVideoAllCallBack != null)
            original.mVideoAllCallBack.onQuitFullscreen(original.mUrl, original.mObjects);
        return true;
    }

    public static void releaseAllVideos() {
        GSYVideoPlayer current = GSYVideoManager.instance().current;
        GSYVideoManager.instance().releaseMediaPlayer();
        if (current != null)
            current.setState(CURRENT_STATE_NORMAL);
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }
}
