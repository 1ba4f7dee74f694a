/*
 * Loads its channel's videos in pages through RequestUtils: refresh starts over and load-more
 * appends, with replies arriving in onNotifyData tagged VIDEORECOMMEND. init() wires the adapter,
 * the refresh helper and the listeners each time the view is made. initView() marks the page
 * loaded and turns on the refresh indicator. A tapped video opens VideoActivity for a result, and
 * the returned video replaces its row.
 */
package com.example.bbxpc.myapplication.Activity.Main.MainFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.app.myapplication.Activity.Base.MyFragment;
import com.example.bbxpc.myapplication.Activity.VideoActivity;
import com.example.bbxpc.myapplication.Adapter.MainFragment.FashionOneAdapter;
import com.example.bbxpc.myapplication.Bean.Titles;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.MyRecyclerViewUtils;
import com.example.bbxpc.myapplication.retrofit.model.VideoRecommend.VideoRecommend;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.MyRecyclerview.MyBaseAdapter;
import com.obdalia.MyRecyclerview.MyRecyclerView;
import com.obdalia.MyRecyclerview.MySwipeRefreshLayout;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.util.ArrayList;
import java.util.List;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.VideoMsg;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

/**
 * A channel's videos (of one category when categoriesid is set), paged; a tap plays one. The
 * channel is channelId, else the tab's channel. With execute_setUserVisibleHint it loads as soon
 * as it is shown, else when the screen asks (initView).
 */
public class VideoListFragment extends MyFragment implements MyRecyclerView.LoadingListener, MyBaseAdapter.OnItemClickListener {
    public boolean execute_setUserVisibleHint;
    public String channelId;
    public String categoriesid;
    private final List<VideosBean> list = new ArrayList<>();
    private FashionOneAdapter mAdapter;
    private MyRecyclerViewUtils mMyRecyclerViewUtils;
    private MySwipeRefreshLayout refreshLayout;
    private int offset;

    @Override
    public View getMainView() {
        if (mainview == null) {
            // Inflated once and kept; later view recreations reuse it, and MyFragment detaches it
            // from its old parent.
            mainview = inflater.inflate(R.layout.list_refresh, null);
            hide = false;
        }
        return mainview;
    }

    @Override
    public void init() {
        if (channelId == null)
            channelId = Titles.list_Channels.get(getPosition()).get_id();
        refreshLayout = (MySwipeRefreshLayout) mainview.findViewById(R.id.refreshLayout);
        MyRecyclerView recyclerView = (MyRecyclerView) mainview.findViewById(R.id.recyclerview);
        // The adapter reads the same list object that onNotifyData fills, so the list is only
        // cleared and refilled, never replaced.
        mAdapter = new FashionOneAdapter(getActivity(), getMRequestUtils(), recyclerView, list, VideoMsg.type_normal);
        mMyRecyclerViewUtils = new MyRecyclerViewUtils(getActivity(), refreshLayout, recyclerView, mAdapter);
        mMyRecyclerViewUtils.setRecyclerView();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class already loads when the page is visible; this flag loads without waiting
        // for that, and firstLoadFinish keeps it to one load.
        if (execute_setUserVisibleHint && !firstLoadFinish)
            initView();
    }

    @Override
    public void initView() {
        // Marks the page loaded before the refresh starts, so visibility changes during the
        // refresh do not call this again.
        super.initView();
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // offset counts load-more calls since the last refresh: a refresh sends 0, and two
        // load-mores after it send 1 and then 2.
        offset = 0;
        getMRequestUtils().requestVideoRecommend(offset, mMyRecyclerViewUtils.getLimit(), channelId, categoriesid, false);
    }

    @Override
    public void onLoadMore() {
        offset++;
        getMRequestUtils().requestVideoRecommend(offset, mMyRecyclerViewUtils.getLimit(), channelId, categoriesid, false);
    }

    @Override
    public void onNotifyData(ObserverListener.STATUS status, String tag, Object data) {
        if (!Msg.VIDEORECOMMEND.equals(tag))
            return;
        if (getMRequestUtils().isDataFail(status)) {
            // Tells the helper that no rows came; the flag is true only for ERROR, not for other
            // failing statuses.
            mMyRecyclerViewUtils.notifyDataSetChanged(0, status == ObserverListener.STATUS.ERROR);
            return;
        }
        VideoRecommend reply = (VideoRecommend) data;
        // A refresh reply replaces the rows and any other reply appends to them.
        if (reply.getIsRefresh())
            list.clear();
        // A reply with no video list counts as zero rows, and the helper is told 0.
        int count = reply.getVideos() != null ? reply.getVideos().size() : 0;
        if (count > 0)
            list.addAll(reply.getVideos());
        mMyRecyclerViewUtils.notifyDataSetChanged(count, false);
    }

    @Override
    public void onItemClick(MyBaseAdapter.BaseViewHolder holder, View view, int position) {
        // Ignores positions outside the list.
        if (position < 0 || position >= list.size())
            return;
        Bundle extra = new Bundle();
        extra.putSerializable("video", list.get(position));
        extra.putString("id", list.get(position).get_id());
        extra.putString("channelId", list.get(position).getChannelId());
        // BaseMsg.requestCode links this start to the check in onActivityResult.
        onStartActivityForResult(new Intent(getActivity(), VideoActivity.class).putExtras(extra), BaseMsg.requestCode);
    }

    /**
     * The video comes back from its screen with its new state (collected, liked); its row shows it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != BaseMsg.requestCode || resultCode != BaseMsg.resultCode || data == null)
            return;
        VideosBean video = (VideosBean) data.getSerializableExtra("video");
        // Every row with the same id is replaced. With no video in the result nothing changes, but
        // the adapter is still refreshed.
        for (int i = 0; video != null && i < list.size(); i++)
            if (list.get(i).get_id().equals(video.get_id()))
                list.set(i, video);
        mAdapter.notifyDataSetChanged();
    }
}
