/*
 * Shows one video: a player, a details header with actions, and a list of recommended videos below
 * it. initView reads the video id, channel id and an optional video bean from the intent extras.
 * It builds the list and its header, then requests the full video. Network replies come back
 * through onNotifyData, keyed by status code. They replace or patch mVideosBean, redraw the header
 * and update list_video. Tapping a recommended item swaps the current video in place rather than
 * opening a new screen. Closing hands the current bean back in the activity result.
 */
package com.example.bbxpc.myapplication.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Adapter.MainFragment.FashionOneAdapter;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.MyRecyclerViewUtils;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.Utils.VideoUtils;
import com.example.bbxpc.myapplication.retrofit.model.Subscribe.Subscribe;
import com.example.bbxpc.myapplication.retrofit.model.Video.Video;
import com.example.bbxpc.myapplication.retrofit.model.VideoCollect.VideoCollect;
import com.example.bbxpc.myapplication.retrofit.model.VideoFavour.VideoFavour;
import com.example.bbxpc.myapplication.retrofit.model.VideoRecommend.VideoRecommend;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.example.bbxpc.myapplication.widget.DragLayout.ShareDragLayout;
import com.example.bbxpc.myapplication.widget.praise.PraiseView;
import com.example.bbxpc.myapplication.widget.vedio.LandLayoutVideo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obdalia.DensityUtil;
import com.obdalia.MyRecyclerview.MyBaseAdapter;
import com.obdalia.MyRecyclerview.MyRecyclerView;
import com.obdalia.MyRecyclerview.MySwipeRefreshLayout;
import com.obdalia.OAuth.OAuthUtils;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;
import com.garvebex.Utils.Glide.GlideCircleTransform;
import com.garvebex.Utils.TimeUtils;
import com.garvebex.Utils.ViewShowUtils;
import com.garvebex.Utils.anim.AnimHelper;
import com.garvebex.Utils.anim.PulseAnimator;
import com.garvebex.weight.Expand.ExpandTextView;

import java.util.ArrayList;
import java.util.List;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg;
import com.example.bbxpc.myapplication.Bean.Channel;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.VideoMsg;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class VideoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the views already exist for whatever
        // the base class does during creation.
        setContentView(R.layout.activity_video);
        super.onCreate(savedInstanceState);
        setStatusFull(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses mOAuthUtils, which initData creates, so this assumes initData has already run.
        mOAuthUtils.onNewIntent(intent);
    }

    /**
     * OAuth helper shared with the share drawer; it also receives this activity's new intents and
     * activity results.
     */
    OAuthUtils mOAuthUtils;

    @Override
    public void initData() {
        mOAuthUtils = new OAuthUtils(this);
        // The share drawer signs in through the same helper instance; with edge sliding off, the
        // share button opens it by calling open().
        drawlayout_share.setOAuthUtils(mOAuthUtils);
        drawlayout_share.setEdgeSlide(false);

    }

    @Bind(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @Bind(R.id.layout_left2)
    RelativeLayout layout_left2;

    /**
     * Current video id and its channel id; setVideosBean overwrites both whenever a non-null bean
     * is adopted.
     */
    private String id;
    private String channelId;
    VideoUtils mVideoUtils;
    /**
     * Video currently shown; stays null until a VIDEO reply arrives when the intent carried no
     * bean.
     */
    VideosBean mVideosBean;
    VideosBean database;
    Bundle mBundle;
    @Override
    public void initView(Value.ObservableStatus status) {
        // The player helper is created before the extras are read, so the thumbnail callback below
        // can use it.
        mVideoUtils = new VideoUtils(this, detailPlayer);
        // If the intent has no extras, the exception is swallowed and id, channelId and
        // mVideosBean stay null.
        try {
            id = getIntent().getExtras().getString("id");
            channelId = getIntent().getExtras().getString("channelId");
            mVideosBean = (VideosBean) getIntent().getExtras().getSerializable("video");
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mVideosBean != null && mVideosBean.getCover() != null)
                        mVideoUtils.setThumbImage(mVideosBean.getCover());
                }
            });
        } catch (Exception e) {
        }
        initListView();
        // equals is called on the constant, so a null channelId simply skips this branch; for that
        // channel the alternate header gets a 20dp top margin converted to pixels, and
        // layout_left2 is hidden.
        if (Channel.WLC.equals(channelId)) {
            layout_head_wlc.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout_head_wlc.getLayoutParams();
            params.setMargins(0, DensityUtil.dip2px(context, 20), 0, 0);
            layout_head_wlc.setLayoutParams(params);
            layout_left2.setVisibility(View.GONE);
        }
        setVideosBean(mVideosBean);
        // The full video is requested by id in every case; its reply either builds the whole
        // screen (no bean yet) or only refreshes the channel info.
        mRequestUtils.requestVideo(id);
        initVideo();

    }

    @Bind(com.garvebex.fashionworld.R.id.recyclerview)
    MyRecyclerView mRecyclerView;
    @Bind(com.garvebex.fashionworld.R.id.refreshLayout)
    MySwipeRefreshLayout mSwipeRefreshLayout;
    FashionOneAdapter mAdapter;
    MyRecyclerViewUtils mMyRecyclerViewUtils;
    /**
     * Page size for recommendation requests, also given to the list helper.
     */
    int limit = 5;
    /**
     * Backing list of the recommendation adapter; recommend, collect and subscribe replies all
     * change it in place.
     */
    List<VideosBean> list_video = new ArrayList<>();

    /**
     * The activity acts as the item click listener and the loading listener, so pull-to-refresh
     * and paging call onRefresh and onLoadMore.
     */
    public void initListView() {
        mAdapter = new FashionOneAdapter(context, mRequestUtils, mRecyclerView, list_video, VideoMsg.type_recommend);
        mMyRecyclerViewUtils = new MyRecyclerViewUtils(context, mSwipeRefreshLayout, mRecyclerView, mAdapter, limit);
        mMyRecyclerViewUtils.setRecyclerView();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLoadingListener(this);
        addHeadView();
    }

    /**
     * With a bean, the id and channel are taken from it and the refresh spinner is shown; with
     * null, the video is requested again using the current id.
     */
    public void setVideosBean(VideosBean mVideosBean) {
        this.mVideosBean = mVideosBean;
        if (mVideosBean != null) {
            this.id = mVideosBean.get_id();
            this.channelId = mVideosBean.getChannelId();
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mRequestUtils.requestVideo(id);
        }
    }

    /**
     * setData is called even when mVideosBean is null, and any exception from the helper is
     * swallowed.
     */
    public void initVideo() {
        try {
            if (mVideosBean != null) {
                mVideoUtils.setThumbImage(mVideosBean.getCover());
                mVideoUtils .setIsFull(false);
            }
            mVideoUtils.setData(mVideosBean);
        } catch (Exception e) {
        }
    }

    View header_video_details;
    TextView tv_title;
    TextView tv_views;
    TextView tv_tag;
    ImageView iv_collect;
    ImageView iv_share;
    TextView tv_collect;
    TextView tv_praise;
    PraiseView view_praise;
    ImageView iv_step;

    @Bind(R.id.drawlayout_share)
    ShareDragLayout drawlayout_share;

    /**
     * Must run before setVideoDetailsContext: the header child views are looked up here once and
     * cached in fields, and until then those fields are null.
     */
    public void addHeadView() {
        header_video_details = LayoutInflater.from(context).inflate(R.layout.video_details, null);
        mRecyclerView.addHeaderView(header_video_details);
        tv_title = (TextView) header_video_details.findViewById(com.garvebex.R.id.tv_title);
        tv_views = (TextView) header_video_details.findViewById(R.id.tv_views);
        tv_tag = (TextView) header_video_details.findViewById(R.id.tv_tag);
        iv_collect = (ImageView) header_video_details.findViewById(R.id.iv_collect);
        iv_share = (ImageView) header_video_details.findViewById(R.id.iv_share);
        tv_collect = (TextView) header_video_details.findViewById(R.id.tv_collect);
        tv_praise = (TextView) header_video_details.findViewById(R.id.tv_praise);
        view_praise = (PraiseView) header_video_details.findViewById(R.id.view_praise);
        iv_step = (ImageView) header_video_details.findViewById(R.id.iv_step);
        tv_abstract = (ExpandTextView) header_video_details.findViewById(com.garvebex.fashionworld.R.id.tv_abstract);
        iv_chanel_head = (ImageView) header_video_details.findViewById(com.garvebex.fashionworld.R.id.iv_chanel_head);
        tv_channel_name = (TextView) header_video_details.findViewById(com.garvebex.fashionworld.R.id.tv_channel_name);
        tv_channel_subscribe = (TextView) header_video_details.findViewById(com.garvebex.fashionworld.R.id.tv_channel_subscribe);
        setVideoDetailsContext();
    }

    /**
     * Rebinds text, icons and click listeners from mVideosBean; it is called again whenever that
     * bean changes. Listeners read mVideosBean when clicked, so they always act on the video shown
     * at that moment. Does nothing while the bean is null.
     */
    public void setVideoDetailsContext() {
        if (mVideosBean != null) {
            tv_title.setText(mVideosBean.getTitle() != null ? mVideosBean.getTitle() : "");
            tv_abstract.setText(mVideosBean.getAbstractX() != null ? mVideosBean.getAbstractX() : "");
            tv_views.setText(mVideosBean.getViews() + "");
            // Example: a category named Street becomes "#Street/"; a missing category throws
            // inside the try, and with an empty name the tag stays empty.
            String category = "";
            try {
                category = mVideosBean.getCategory().getName();
            } catch (Exception e) {
            }
            if (category.isEmpty()) {
                category = "";
            } else {
                category = "#" + category + "/";
            }
            // The tag shows the category prefix in one colour, followed by the formatted duration
            // in another.
            tv_tag.setText(Html.fromHtml("<font color=\"#fafafa\">" + category + "</font><font color=\"#ffc002\">" + TimeUtils.millisToString2(mVideosBean.getDuration()) + "</font>"));
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     drawlayout_share.setVideosBean(mVideosBean);
                    drawlayout_share.open();

                }
            });
            // A non-null collectAt means the video is collected.
            iv_collect.setImageResource(mVideosBean.getCollectAt() != null ? R.mipmap.btn_collect_selected : R.mipmap.btn_collect_normal);
            tv_collect.setText(mVideosBean.getCollections() + "");
            iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes whether the video is collected now, so the request can toggle it; the
                    // result arrives as VIDEOCOLLECT.
                    mRequestUtils.requestVideoCollect(mVideosBean.getCollectAt() != null, mVideosBean.get_id());
                }
            });
            // favourAt "1" marks a like, "2" marks the step (dislike) icon, and any other value
            // shows neither.
            switch (mVideosBean.getFavourAt()) {
                case "1":
                    view_praise.setChecked(true);
                    iv_step.setImageResource(R.mipmap.btn_bad_normal);
                    break;
                case "2":
                    view_praise.setChecked(false);
                    iv_step.setImageResource(R.mipmap.btn_bad_selected);
                    break;
                default:
                    view_praise.setChecked(false);
                    iv_step.setImageResource(R.mipmap.btn_bad_normal);
                    break;
            }
            tv_praise.setText(mVideosBean.getFavourites() + "");
            view_praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserUtils.isLoginJump(context)) {
                        // Toggles the like: when favourAt is "1" it sends "0", otherwise "1" (so
                        // "2" is replaced by "1"). It runs only when isLoginJump returns true.
                        mRequestUtils.requestVideoFavour(mVideosBean.get_id(), mVideosBean.getFavourAt().equals("1") ? "0" : "1");
                    }
                }
            });
            iv_step.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserUtils.isLoginJump(context)) {
                        // Same toggle for the step icon: "2" becomes "0", anything else becomes
                        // "2".
                        mRequestUtils.requestVideoFavour(mVideosBean.get_id(), mVideosBean.getFavourAt().equals("2") ? "0" : "2");
                    }
                }
            });
            setChannelInfo();
        }
    }

    ExpandTextView tv_abstract;
    @Bind(com.garvebex.fashionworld.R.id.layout_head_wlc)
    RelativeLayout layout_head_wlc;
    ImageView iv_chanel_head;
    TextView tv_channel_name;
    TextView tv_channel_subscribe;

    /**
     * Draws the channel row only when the video has a channel; the subscribe label, text colour
     * and background all depend on whether subscribeAt is set.
     */
    public void setChannelInfo() {
        if (mVideosBean.getChannel() != null) {
            // Glide crops the avatar to a circle with a 2-wide white border and caches the source
            // image on disk.
            Glide.with(context).load(mVideosBean.getChannel().getCover())
                    .centerCrop()
                    .transform(new GlideCircleTransform(context, 2, context.getResources().getColor(R.color.white)))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原图
                    .into(iv_chanel_head);
            tv_channel_name.setText(mVideosBean.getChannel().getName());
            tv_channel_subscribe.setText(context.getString(mVideosBean.getChannel().getSubscribeAt() != null ? R.string.chanel_has_subscribe : R.string.chanel_subscribe));
            tv_channel_subscribe.setTextColor(context.getResources().getColor(mVideosBean.getChannel().getSubscribeAt() != null ? R.color.gray : R.color.white));
            tv_channel_subscribe.setBackgroundDrawable(context.getResources().getDrawable(mVideosBean.getChannel().getSubscribeAt() != null ? R.drawable.shape_corners_hollow_gray : R.drawable.shape_corners_hollow_white));
            // Padding is applied after the background, because setting a background drawable can
            // replace the view's padding.
            int paddingleft = (int) context.getResources().getDimension(R.dimen.DIMEN_5DP);
            int paddingtop = (int) context.getResources().getDimension(R.dimen.DIMEN_3DP);
            tv_channel_subscribe.setPadding(paddingleft, paddingtop, paddingleft, paddingtop);
            tv_channel_subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends true when not yet subscribed, so a tap toggles the subscription; the
                    // reply arrives as SUBSCRIBE.
                    mRequestUtils.requestSubscribe(mVideosBean.getChannel().get_id(), mVideosBean.getChannel().getSubscribeAt() == null);
                }
            });
        }
    }

    /**
     * The Handler is created on the calling thread's looper, so onRefresh runs there after the
     * delay.
     */
    public void refresh(long delayMillis) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onRefresh();
            }
        }, delayMillis);
    }

    /**
     * Swaps the tapped recommendation in as the current video. The list fades out over 100ms and
     * the header is rebuilt. The view scrolls to the top and the player is reloaded.
     * Recommendations are refetched after 300ms, and the list fades back in over 500ms, starting
     * 200ms after the click.
     */
    @Override
    public void onItemClick(final MyBaseAdapter.BaseViewHolder holder, final View view, final int position) {
        // position indexes list_video directly; anything outside it is ignored.
        if (position < 0 || position >= list_video.size())
            return;
        ViewShowUtils.hideAlphaView(mSwipeRefreshLayout, 100);
        setVideosBean(list_video.get(position));
        setVideoDetailsContext();
        if (mVideosBean != null) {
            mRecyclerView.scrollToPosition(0);
            mVideoUtils.setThumbImage(mVideosBean.getCover());
            mVideoUtils.setData(mVideosBean);
            mVideoUtils.setIsFull(false);
            mAdapter.notifyDataSetChanged();
            refresh(300);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ViewShowUtils.showAlphaView(mSwipeRefreshLayout, 500);
                }
            }, 200);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // mVideoUtils is created in initView and nulled in onDestroy, so lifecycle forwarding
        // checks it first.
        if (mVideoUtils != null)
            mVideoUtils.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoUtils != null)
            mVideoUtils.onResume();
    }

    @Override
    public void onDestroy() {
        if (mVideoUtils != null)
            mVideoUtils.onDestroy();
        mVideoUtils = null;
        super.onDestroy();
    }

    /**
     * Rotation changes fullscreen only while a video is playing and not paused: landscape enters
     * fullscreen if it is not already, and portrait leaves it and re-enables the orientation
     * helper.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mVideoUtils.getIsPlay() && !mVideoUtils.getIsPause()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    detailPlayer.startWindowFullscreen(this, true, true);
                }
            } else {
                //竖屏
                if (detailPlayer.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(this);
                }
                if (mVideoUtils.getOrientationUtils() != null)
                    mVideoUtils.getOrientationUtils().setEnable(true);
            }
        }
    }

    /**
     * Page index for recommendations: 0 after a refresh, plus one for each load-more.
     */
    int offset;

    @Override
    public void onRefresh() {
        offset = 0;
        onRequest();
    }

    @Override
    public void onLoadMore() {
        offset++;
        onRequest();
    }

    /**
     * categoryId stays null when mVideosBean is null, because that exception is caught.
     */
    public void onRequest() {
        String categoryId = null;
        try {
            categoryId = mVideosBean.getCategoryId();
        } catch (Exception e) {
        }
        mRequestUtils.requestVideoRecommend(offset, limit, channelId, categoryId, true);
    }

    /**
     * All three bound views and iv_left close the screen through onFinish; search passes the
     * current channel id along; other ids go to the base class.
     */
    @Override
    @OnClick({com.garvebex.fashionworld.R.id.layout_left, R.id.layout_left2, com.garvebex.fashionworld.R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.garvebex.fashionworld.R.id.layout_left:
            case R.id.layout_left2:
            case R.id.iv_left:
                onFinish();
                break;
            case com.garvebex.fashionworld.R.id.btn_search:
                onStartActivity(new Intent(context, SearchActivity.class).putExtra("search_channelId", channelId));
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Handles every network reply; statuscode selects the request type and status reports success
     * or failure.
     */
    @Override
    public void onNotifyData(ObserverListener.STATUS status, String statuscode, Object data) {
        switch (statuscode) {
            case Msg.VIDEO:
                if (mRequestUtils.isDataFail(status)) {
                    // A failed lookup closes the screen only when there is no bean to show;
                    // otherwise the bean from the intent stays on screen.
                    if (mVideosBean == null) {
                        ToastUtil.showToast(context, R.string.httperror_video_not_found);
                        context.finish();
                    }
                    break;
                }
                if (data != null) {
                    Video mVideo = (Video) data;
                    if (mVideo != null && mVideo.getVideo() != null) {
                        // Without a bean, the reply becomes the current video and the whole screen
                        // is built from it; with one, only its channel is replaced and the channel
                        // row redrawn.
                        if (mVideosBean == null) {
                            setVideosBean(mVideo.getVideo());
                            initVideo();
                            setVideoDetailsContext();
                        } else {
                            mVideosBean.setChannel(mVideo.getVideo().getChannel());
                            setChannelInfo();
                        }
                    }
                }
                break;
            case Msg.VIDEORECOMMEND:
                if (mRequestUtils.isDataFail(status)) {
                    // On failure the list helper is told that no rows were added, with the error
                    // flag set.
                    mMyRecyclerViewUtils.notifyDataSetChanged(0, true);
                    break;
                }
                if (data != null) {
                    VideoRecommend mVideoRecommend = (VideoRecommend) data;
                    // A refresh reply replaces the list; a load-more reply appends to it.
                    if (mVideoRecommend.getIsRefresh())
                        list_video.clear();
                    List<VideosBean> list_data = new ArrayList<>();
                    if (mVideoRecommend != null && mVideoRecommend.getVideos() != null) {
                        list_data.addAll(mVideoRecommend.getVideos());
                        // Drops the video currently playing from the results. Example: 5 returned,
                        // one of them current, gives 4 appended and a count of 4.
                        for (int i = 0; i < list_data.size(); i++) {
                            if (list_data.get(i).get_id().equals(mVideosBean.get_id())) {
                                list_data.remove(i);
                            }
                        }
                        list_video.addAll(list_data);
                    }
                    mMyRecyclerViewUtils.notifyDataSetChanged(list_data.size(), false);
                    break;
                }
                // Reached only when data is null: zero rows, no error.
                mMyRecyclerViewUtils.notifyDataSetChanged(0, false);
                break;
            case Msg.VIDEOCOLLECT:
                if (!mRequestUtils.isDataFail(status) && data != null) {
                    VideoCollect mVideoCollect = (VideoCollect) data;
                    if (mVideoCollect != null && mVideoCollect.getVideo() != null) {
                        String id = mVideoCollect.getVideo().get_id();
                        // Replies with a null or empty id are ignored; when the id matches the
                        // current video, its icon and count are updated and the icon pulses for
                        // 1000ms.
                        if (id != null && !id.equals("")) {
                            if (this.id.equals(id)) {
                                mVideosBean = mVideoCollect.getVideo();
                                iv_collect.setImageResource(mVideosBean.getCollectAt() != null ? R.mipmap.btn_collect_selected : R.mipmap.btn_collect_normal);
                                AnimHelper.with(new PulseAnimator()).duration(1000).playOn(iv_collect);
                                tv_collect.setText(mVideosBean.getCollections() + "");
                            }
                            // Any list row with the same id is refreshed too, whether or not it is
                            // the current video.
                            notifyDataSetChangedListView(mVideoCollect.getVideo());

                        }
                    }
                }
                break;
            case Msg.VIDEOFAVOUR:
                if (!mRequestUtils.isDataFail(status) && data != null) {
                    VideoFavour mVideoFavour = (VideoFavour) data;
                    if (mVideoFavour != null && mVideoFavour.getVideo() != null) {
                        // The reply's video replaces the current bean as a whole, and the header
                        // is redrawn to show the new like state and count.
                        mVideosBean = mVideoFavour.getVideo();
                        setVideoDetailsContext();
                    }
                }
                break;
            case Msg.SUBSCRIBE:
                if (!mRequestUtils.isDataFail(status) && data != null) {
                    Subscribe mSubscribe = (Subscribe) data;
                    // Applies only when a current id is set; the returned channel is copied onto
                    // the current video and onto every item in list_video.
                    if (mSubscribe != null && mSubscribe.getChannel() != null && this.id != null && !this.id.equals("")) {
                        mVideosBean.setChannel(mSubscribe.getChannel());
                        for (int i = 0; i < list_video.size(); i++) {
                            list_video.get(i).setChannel(mSubscribe.getChannel());
                        }
                        setChannelInfo();
                    }
                }
                break;
        }
    }

    /**
     * Replaces only the first row whose id matches and notifies the adapter; a null bean or empty
     * id does nothing.
     */
    public void notifyDataSetChangedListView(VideosBean mVideosBean) {
        if (mVideosBean == null)
            return;
        String id = mVideosBean.get_id();
        if (id == null || id.equals(""))
            return;
        for (int i = 0; i < list_video.size(); i++) {
            if (id.equals(list_video.get(i).get_id())) {
                list_video.set(i, mVideosBean);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public void onFinish() {
        // Returns the player to portrait before anything else.
        if (mVideoUtils != null && mVideoUtils.getOrientationUtils() != null)
            mVideoUtils.getOrientationUtils().backToProtVideo();
        // When backFromWindowFull leaves fullscreen, the activity stays open; otherwise playback
        // pauses, the current bean is returned with BaseMsg.resultCode, and the activity closes
        // with its exit transition.
        if (!StandardGSYVideoPlayer.backFromWindowFull(this)) {
            if (detailPlayer != null)
                detailPlayer.onVideoPause();
            Intent intent = new Intent();
            Bundle extra = new Bundle();
            extra.putSerializable("video", mVideosBean);
            intent.putExtras(extra);
            setResult(BaseMsg.resultCode, intent);
            finishAfterTransition();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through onFinish, so the first press leaves fullscreen rather than closing.
        onFinish();


    }

    /**
     * Slide-to-close returns the same result as onFinish but calls finish directly, without the
     * fullscreen check or pausing the player.
     */
    @Override
    public  void onSlideFinish()
    {
        Intent intent = new Intent();
        Bundle extra = new Bundle();
        extra.putSerializable("video", mVideosBean);
        intent.putExtras(extra);
        setResult(BaseMsg.resultCode, intent);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the OAuth helper first, so sign-in started from the share drawer can
        // complete.
        if (mOAuthUtils != null)
            mOAuthUtils.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
