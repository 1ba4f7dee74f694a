/*
 * Searches videos by a text query, shows the results in a paged list and opens a tapped video in
 * VideoActivity. initData reads the query and an optional channel id from the intent extras.
 * initView then either opens the keyboard when there is no query or starts a search. onRefresh
 * resets offset to 0, and onSearch asks mRequestUtils for one page. The reply comes back through
 * onNotifyData under the Msg.VIDEORECOMMEND tag, which replaces or extends list_video and advances
 * offset for the next onLoadMore. The keyboard's search action and the cancel button drive the
 * query from the edit field.
 */
package com.example.bbxpc.myapplication.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Adapter.CollectionsAdapter;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.MyRecyclerViewUtils;
import com.example.bbxpc.myapplication.retrofit.model.VideoRecommend.VideoRecommend;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.MyRecyclerview.MyBaseAdapter;
import com.obdalia.MyRecyclerview.MyRecyclerView;
import com.obdalia.MyRecyclerview.MySwipeRefreshLayout;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher {
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.tv_search_cancel)
    TextView tv_search_cancel;
    @Bind(com.garvebex.fashionworld.R.id.layout_search)
    LinearLayout layout_search;
    @Bind(com.garvebex.fashionworld.R.id.refreshLayout)
    MySwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(com.garvebex.fashionworld.R.id.recyclerview)
    MyRecyclerView mRecyclerView;
    @Bind(com.garvebex.fashionworld.R.id.iv_nodata)
    ImageView iv_nodata;
    @Bind(R.id.tv_contant)
    TextView tv_contant;
    /**
     * Passed to CollectionsAdapter in initListView, and afterwards only cleared or appended to,
     * never reassigned.
     */
    public List<VideosBean> list_video = new ArrayList<>();
    CollectionsAdapter mAdapter;
    MyRecyclerViewUtils mMyRecyclerViewUtils;
    public String channelId;
    public String search;
    /**
     * Counts successful responses since the last refresh, not items. It is 0 after onRefresh, 1
     * after the first page arrives and 2 after the second, and it goes to requestSearch together
     * with the page size.
     */
    int offset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keyboard starts hidden, and initView opens it explicitly with showInput only when
        // there is no query.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.layout_search);
        super.onCreate(savedInstanceState);
        setStatusFull(true);
    }

    @Override
    public void initData() {
        // Each extra is read inside its own try block. If the intent has no extras bundle,
        // getExtras() returns null and the dereference throws; the throw is swallowed and the
        // field stays null, as it also does when a key is missing.
        try {
            search = getIntent().getExtras().getString("search_content");
        } catch (Exception e) {
        }
        try {
            channelId = getIntent().getExtras().getString("search_channelId");
        } catch (Exception e) {
        }
    }

    @Override
    public void initView(Value.ObservableStatus status) {
        et_search.setText(search);
        et_search.setOnEditorActionListener(this);
        et_search.addTextChangedListener(this);
        initListView();
        // With a null or empty query the keyboard is opened instead of searching; otherwise the
        // first page loads right away.
        if (search == null || search.equals("")) {
            showInput();
        } else {
            onRefresh();
        }
    }

    public void initListView() {
        mAdapter = new CollectionsAdapter(context, mRequestUtils, list_video, false);
        mRecyclerView.setAdapter(mAdapter);
        mMyRecyclerViewUtils = new MyRecyclerViewUtils(context, mSwipeRefreshLayout, mRecyclerView, mAdapter);
        mMyRecyclerViewUtils.setRecyclerView();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLoadingListener(this);
        // The swipe gesture is turned off, so a new first page is fetched through onRefresh calls
        // rather than a pull.
        mSwipeRefreshLayout.setEnabled(false);
        // Sets the image and message held by the no-data views.
        iv_nodata.setImageResource(R.mipmap.pic_kongye_shousuo);
        tv_contant.setText(getResources().getString(R.string.not_search_data));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Both actions search on the soft keyboard's action (no KeyEvent) or on a key's down
            // event, so Enter searches once; returning false keeps the default editor handling.
            case EditorInfo.IME_ACTION_UNSPECIFIED:
            case EditorInfo.IME_ACTION_SEARCH:
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    //搜索
                    search = v.getText().toString();
                    onRefresh();
                    hideInput();
                }
                break;
        }
        return false;
    }

    public void onSearch() {
        // Requests one page using the current query, the channel id (possibly null), offset, and
        // the page size from MyRecyclerViewUtils.getLimit. The result arrives later in
        // onNotifyData.
        mRequestUtils.requestSearch(search, channelId, offset, mMyRecyclerViewUtils.getLimit());
    }

    @Override
    public void onNotifyData(ObserverListener.STATUS status, String tag, Object data) {
        switch (tag) {
            case Msg.VIDEORECOMMEND://获取搜索视频
                // On failure the list keeps its items, and the helper is told that 0 items arrived
                // and whether the status was ERROR, which is passed as the overtime flag.
                if (mRequestUtils.isDataFail(status)) {
                    notifyDataSetChanged( offset == 0,0, (status == ObserverListener.STATUS.ERROR));
                } else {
                    VideoRecommend mVideoRecommend = (VideoRecommend) data;
                    // getIsRefresh decides whether this page replaces the list or is appended to
                    // it.
                    if (mVideoRecommend.getIsRefresh()) {
                        list_video.clear();
                    }
                    // list_data holds only this page, so its size is what gets reported. For
                    // example, 10 stored items plus a page of 3 report 3.
                    List<VideosBean> list_data = new ArrayList<>();
                    if (mVideoRecommend != null && mVideoRecommend.getVideos() != null) {
                        list_data.addAll(mVideoRecommend.getVideos());
                        list_video.addAll(list_data);
                    }
                    notifyDataSetChanged( offset == 0,list_data.size(), false);
                    // offset advances only on success, so a failed load-more asks again for the
                    // same offset.
                    offset++;
                }
                break;
        }
    }

    void notifyDataSetChanged(Boolean isRefresh,int count,Boolean overtime){
        mMyRecyclerViewUtils.notifyDataSetChanged(count,overtime);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // offset is reset before the query check, so even a rejected empty search leaves the next
        // load starting from offset 0.
        offset = 0;
        if (search == null || search.equals("")) {
            ToastUtil.showToast(context, R.string.search_content_null);
        } else {
            onSearch();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load more reuses the current search and channelId with the offset left by the last
        // successful response.
        onSearch();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    @OnClick(R.id.tv_search_cancel)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_cancel:
                // With the field empty, cancel closes the screen. With text in it, cancel only
                // clears the field, so a second tap closes.
                if( et_search.getText().toString().isEmpty()){
                    finish();
                }else{
                    // Clearing the field does not change search, so a later load more still uses
                    // the last submitted query.
                    et_search.setText("");
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClick(MyBaseAdapter.BaseViewHolder holder, View view, final int position) {
        // Ignores positions outside the current list, such as a stale tap after a refresh has
        // emptied it.
        if (position < 0 || position >= list_video.size()) return;
        if ( Build.VERSION.SDK_INT >= 21 ) {

        }
        // Takes the tapped video here, then builds the extras on an IO thread, waits 100 ms and
        // starts VideoActivity on the main thread with request code 1000.
        final VideosBean video = list_video.get(position);
        Observable.create(new Observable.OnSubscribe<Bundle>() {
            @Override
            public void call(Subscriber<? super Bundle> subscriber) {
                Bundle extra = new Bundle();
                // putSerializable requires VideosBean to be Serializable so the whole object can
                // travel in the Bundle.
                extra.putSerializable("video", video);//视频信息
                extra.putString("id",video.get_id());
                extra.putString("channelId",video.getChannelId());//频道Id
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                subscriber.onNext(extra);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bundle>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Bundle extra) {
                        onStartActivityForResult(new Intent(context, VideoActivity.class).putExtras(extra),BaseMsg.requestCode);
                    }
                });
    }
}
