/*
 * Wraps one inline GSY video player, and optionally a fullscreen one, into a single controller
 * that sets the player up, loads a VideosBean, and drives start, pause, resume and release. The
 * constructor stores the inline player, applies the saved Wi-Fi tip preference, registers for
 * network changes, and calls init(), which creates the OrientationUtils that setData and setIsFull
 * rely on. setData sorts the bean's definitions by resolution and hands the lowest to the player.
 * getPlayer picks the fullscreen player whenever the inline one reports fullscreen, so most calls
 * act on whichever player is visible. Starting playback writes the bean, stamped with the current
 * time, to the "history" VideoListDB.
 */
package com.example.bbxpc.myapplication.Utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.example.bbxpc.myapplication.Bean.ShareKey;
import com.example.bbxpc.myapplication.DB.VideoListDB;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.example.bbxpc.myapplication.widget.vedio.LandLayoutVideo;
import com.example.bbxpc.myapplication.widget.vedio.MyStandardGSYVideoPlayer;
import com.example.bbxpc.myapplication.widget.vedio.OrientationUtils;
import com.example.bbxpc.myapplication.widget.vedio.SampleListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.obdalia.myutils.Network.NetBroadcastReceiver;
import com.obdalia.myutils.Utils.CleanMessageUtil;
import com.obdalia.myutils.Utils.SPUtils;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;
import com.obdalia.myutils.Network.NetUtil;

public class VideoUtils implements NetBroadcastReceiver.NetEvevt {

    /**
     * This is the only status value sent to OnVideoSatusListener, on start-thumb, start-icon and
     * both resume clicks.
     */
    public final int VIDEOSTART = 0;//点击开始播放时回调的状态值

    private MyStandardGSYVideoPlayer detailPlayer;
    private MyStandardGSYVideoPlayer detailPlayer_full;
    Activity context;
    private OrientationUtils orientationUtils;
    private boolean isPause;
    private boolean isPlay;

    /**
     * Index into the sorted definitions list. setData resets it to 0, and setDefinition changes
     * it.
     */
    private int definition_position;

    public interface OnVideoSatusListener {
        void onVideoSatus(int position);
    }

    OnVideoSatusListener mOnVideoSatusListener = null;

    public void setOnVideoSatusListener(OnVideoSatusListener l) {
        mOnVideoSatusListener = l;
    }

    public String getTitle() {
        return title;
    }

    public String title = "";//视频标题

    VideoListDB mVideoListDB;//视频历史播放记录

    VideosBean mVideosBean;

    public VideosBean getVideosBean() {
        // A missing bean yields a new empty VideosBean that is not stored, so callers get an
        // object and mVideosBean stays null.
        return mVideosBean == null ? new VideosBean() : mVideosBean;
    }

    public VideoUtils(Activity context, MyStandardGSYVideoPlayer detailPlayer) {
        this.detailPlayer = detailPlayer;
        // The preference defaults to true, so the Wi-Fi tip shows unless the user has turned it
        // off.
        boolean isWifiTips = (Boolean) SPUtils.get(context, ShareKey.isWifiTips, true);
        detailPlayer.setNeedShowWifiTip(isWifiTips);
        this.context = context;
        // onDestroy passes null here to stop network callbacks.
        NetBroadcastReceiver.setListener(this);
        // init() goes through getPlayer(), so detailPlayer must already be assigned. It must also
        // run before setData or setIsFull, which use orientationUtils.
        init();
        detailPlayer.setVideoUtils(this);
        mVideoListDB = new VideoListDB("history");
    }

    public void setFullPlayer(MyStandardGSYVideoPlayer mdetailPlayer) {
        detailPlayer_full = mdetailPlayer;
        // The fullscreen player copies the inline player's URL list and current source index, so
        // both start on the same definition.
        detailPlayer_full.initSwitchDefinition(detailPlayer.getUrlList(), detailPlayer.getSourcePosition());
        boolean isWifiTips = (Boolean) SPUtils.get(context, ShareKey.isWifiTips, true);
        detailPlayer_full.setNeedShowWifiTip(isWifiTips);
    }

    /***
     * 返回当前使用的播放器（全屏时为全屏播放器）
     */
    public MyStandardGSYVideoPlayer getPlayer() {
        // This returns null while fullscreen if setFullPlayer was never called.
        return detailPlayer.isIfCurrentIsFullscreen() ? detailPlayer_full : detailPlayer;
    }


    /**
     * Updates the label and source index on both players so a later switch between them keeps the
     * same definition.
     */
    public void setDefinition(String name, int definition_position) {
        this.definition_position = definition_position;
        detailPlayer.mSwitchSize.setText(name);
        detailPlayer.setSourcePosition(definition_position);
        if (detailPlayer_full != null) {
            detailPlayer_full.mSwitchSize.setText(name);
            detailPlayer_full.setSourcePosition(definition_position);
        }
    }

    public int getDefinition_position() {
        return definition_position;
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }


    public void setData(@Nullable VideosBean mVideosBean) {
        if (mVideosBean != null) {
            String  title = mVideosBean.getTitle();
            setData(mVideosBean,title);
        }

    }

    private void setData(@Nullable VideosBean mVideosBean,@Nullable String title) {
        if (mVideosBean == null) return;
        // A bean without definitions returns before any field is set, so the previous title and
        // bean stay.
        if (mVideosBean == null || mVideosBean.getDefinitions() == null)
            return;
        this.title = title;
        this.mVideosBean = mVideosBean;
        List<VideosBean.DefinitionsBean> list_url = mVideosBean.getDefinitions();
        // Sorts ascending by the number left after removing p/P from getDefinition2. For example,
        // "720p" becomes 720 and "1080P" becomes 1080, so 720 comes first. If parsing fails, the
        // left side stays 0 and the right stays 1. Two unparsable entries therefore compare as 0
        // vs 1 and give -1.
        Collections.sort(list_url, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Integer definition1 = 0;
                Integer definition2 = 1;
                try {
                    definition1 = Integer.parseInt(((VideosBean.DefinitionsBean) o1).getDefinition2().replace("p", "").replace("P", ""));
                } catch (Exception e) {

                }
                try {
                    definition2 = Integer.parseInt(((VideosBean.DefinitionsBean) o2).getDefinition2().replace("p", "").replace("P", ""));
                } catch (Exception e) {

                }
                return definition1.compareTo(definition2);
            }
        });
        // This fallback only changes the local title passed to setUp. The title field was already
        // assigned above.
        if (title == null || title.equals(""))
            title = mVideosBean.getTitle();
        // After sorting, index 0 is the lowest parsed resolution.
        definition_position = 0;
        // orientationUtils stays disabled until onPrepared or setIsFull(true), so before playback
        // the switch-size button and title are hidden.
        if (!orientationUtils.isEnable()) {
            detailPlayer.mSwitchSize.setVisibility(View.GONE);
            detailPlayer.getTitleTextView().setVisibility(View.GONE);
        }
        /***
         * 有播放链接
         */
        if (list_url != null && !list_url.isEmpty()) {
            // The URL is percent-encoded only if it contains CJK characters.
            String url = getURLEncoder(list_url.get(definition_position).getUrl());

            detailPlayer.setUp(url, true, null, title != null ? title : "");
            detailPlayer.initSwitchDefinition(list_url, definition_position);
            if (getPlayer() instanceof LandLayoutVideo) {
                ((LandLayoutVideo) getPlayer()).start_first.setVisibility(View.VISIBLE);
            }
        }
        /**没有播放链接
         */
        else {
            // An empty URL still sets the title, but leaves nothing to play.
            detailPlayer.setUp("", true, null, title != null ? title : "");
        }
    }

    /**
     * true enables rotation, turns off auto-rotate, then forces landscape and opens fullscreen.
     * false disables rotation and turns auto-rotate back on.
     */
    public void setIsFull(boolean isFull) {
        orientationUtils.setEnable(isFull);
        detailPlayer.setRotateViewAuto(!isFull);
        if (isFull) {
            //直接横屏
            orientationUtils.resolveByClick();
            detailPlayer.startWindowFullscreen(context, true, true);
        }
    }


    public void start() {
        start(false);
    }

    /**
     * continue_play为true时即使没有wifi也播放
     */
    public void start(boolean continue_play) {
        // History is written before the Wi-Fi check, so it is recorded even when only the Wi-Fi
        // dialog appears.
        addWatchHistory();
        try {
            // Plays when forced, on Wi-Fi, or when the tip is turned off. State 0 starts from
            // scratch, and any other state resumes. Exceptions are swallowed, so a failure leaves
            // the player as it was.
            if (continue_play || CommonUtil.isWifiConnected(context) || !getPlayer().isNeedShowWifiTip()) {
                //0：播放器处于初始状态，尚未开始播放
                if (getPlayer().getCurrentState() == 0) {
                    getPlayer().startPlayLogic();
                } else {
                    onResume();
                }
            } else {
                getPlayer().showWifiDialog();
            }
        } catch (Exception e) {

        }

    }


    public void setThumbImage(Integer cover) {
        ImageView imageView = new ImageView(context);
        // Glide loads only on the main thread. Off it, the player gets an empty ImageView.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(cover).override((int) context.getResources().getDimension(R.dimen.DIMEN_360DP), (int) context.getResources().getDimension(R.dimen.DIMEN_210DP)).centerCrop().
                    diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.pic_loadingscreen_small).into(imageView);
        }
        getPlayer().setThumbImageView(imageView);
    }

    public void setThumbImage(String cover) {
        // A null cover becomes an empty string before it is passed to Glide.
        if (cover == null)
            cover = "";
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (Util.isOnMainThread()) {
            Glide.with(context).load(cover).override((int) context.getResources().getDimension(R.dimen.DIMEN_360DP), (int) context.getResources().getDimension(R.dimen.DIMEN_210DP)).centerCrop().
                    diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.pic_loadingscreen_small).into(imageView);
        }
        getPlayer().setThumbImageView(imageView);
    }

    public void init() {
        if (getPlayer() == null)
            return;
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(context, getPlayer());
        //播放器的触摸事件
        getPlayer().setIsTouchWiget(true);
        //全屏时不锁定横屏
        getPlayer().setLockLand(false);
        //关闭全屏动画
        getPlayer().setShowFullAnimation(false);
        //全屏带锁屏
        getPlayer().setNeedLockFull(true);

        // A ratio of 1 maps swipe distance to seek position unscaled.
        getPlayer().setSeekRatio(1f);
        getPlayer().setShowPauseCover(true);
        //超时时间
        GSYVideoManager.instance().setTimeOut(60 * 1000, true);

        getPlayer().setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Rotation and fullscreen become possible only once the video is prepared. Nothing
                // here sets isPlay back to false.
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                super.onClickStartThumb(url, objects);
                if (mOnVideoSatusListener != null) {
                    mOnVideoSatusListener.onVideoSatus(VIDEOSTART);
                }
                // Start clicks notify the listener and record history. The resume handlers below
                // only notify.
                addWatchHistory();
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                if (mOnVideoSatusListener != null) {
                    mOnVideoSatusListener.onVideoSatus(VIDEOSTART);
                }
                addWatchHistory();
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                if (mOnVideoSatusListener != null) {
                    mOnVideoSatusListener.onVideoSatus(VIDEOSTART);
                }
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                if (mOnVideoSatusListener != null) {
                    mOnVideoSatusListener.onVideoSatus(VIDEOSTART);
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Leaving fullscreen returns the screen to portrait.
                if (orientationUtils != null)
                    orientationUtils.backToProtVideo();
            }
        });
        getPlayer().setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the lock is on, rotation is disabled. Unlocking enables it again.
                if (orientationUtils != null) {
                    //锁屏时禁止旋转
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        // Forces landscape first, then opens fullscreen, hiding both the action bar and the status
        // bar.
        getPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                getPlayer().startWindowFullscreen(context, true, true);
            }
        });
    }

    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    public boolean getIsPause() {
        return isPause;
    }

    public boolean getIsPlay() {
        return isPlay;
    }


    private void resolveNormalVideoUI() {
        getPlayer().getTitleTextView().setVisibility(View.GONE);
        getPlayer().getTitleTextView().setText("测试视频");
        getPlayer().getBackButton().setVisibility(View.GONE);
    }


    /**
     * isPause mirrors the last onResume or onPause call and is readable through getIsPause.
     */
    public void onResume() {
        if (getPlayer() == null) return;
        setIsPause(false);
        getPlayer().onVideoResume();
    }

    public void onPause() {
        if (getPlayer() == null) return;
        setIsPause(true);
        getPlayer().onVideoPause();
    }


    /**
     * releaseAllVideos is static and releases every GSY player, not only this one. The player and
     * network listener links to this object are then cleared.
     */
    public void onDestroy() {
        if (getPlayer() == null) return;
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        getPlayer().setVideoUtils(null);
        NetBroadcastReceiver.setListener(null);
    }

    /***编码*/
    public static String getURLEncoder(String url) {
        if (isContainChinese(url)) {
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher m = p.matcher(url);
            if (m.find()) {
                try {
                    url = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20");
                    url = url.replaceAll("%3A", ":").replaceAll("%2F", "/");
                } catch (Exception e) {

                }
            }
        }
        return url;
    }


    /***
     * 消耗流量
     */
    public String getConsumeFlow() {
        // With no bean loaded, the exception is swallowed and a size of 0 is formatted.
        double flowsize = 0;
        try {
            flowsize = mVideosBean.getSize();
        } catch (Exception e) {

        }
        return CleanMessageUtil.getFormatSize(flowsize);
    }

    /***
     * 判断是否包含中文
     */
    public static boolean isContainChinese(String str) {
        // The range U+4E00 to U+9FA5 is the basic CJK unified ideographs block. One match is
        // enough to return true.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    @Override
    public void onNetChange(int netMobile) {
        // Network changes are handled only for a logged-in user. When netMobile is NETWORK_MOBILE
        // and there is no Wi-Fi, the player pauses and shows the tip; any other value calls
        // start(), which checks Wi-Fi again.
        if (UserUtils.isLogin()) {
            switch (netMobile) {
                case NetUtil.NETWORK_MOBILE:
                    if (!CommonUtil.isWifiConnected(context)) {
                        if (getPlayer().isNeedShowWifiTip()) {
                            getPlayer().showWifiDialog();
                            // Pausing after the dialog stops playback on mobile data until the
                            // user chooses to continue.
                            onPause();
                        }
                    }
                    break;
                default:
                    // start() writes history and re-checks Wi-Fi, so a return to Wi-Fi resumes, or
                    // starts a video still in its initial state.
                    start();
                    break;
            }
        }
    }

    /**
     * Each call stamps the bean with the current time in milliseconds and writes it. start() and
     * the start-click callbacks both call this, so one play can write more than once. With no bean
     * loaded, nothing is written.
     */
    public void addWatchHistory() {
        if (mVideosBean != null) {
            mVideosBean.setCreateAt(System.currentTimeMillis());
            mVideoListDB.onWrite(mVideosBean);
        }
    }

}
