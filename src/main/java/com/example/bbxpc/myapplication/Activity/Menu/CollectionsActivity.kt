/*
 * Shows the user's collected videos in a pull-to-refresh list that can load more pages and
 * batch-delete rows. At start the cached list is read from VideoListDB off the main thread and
 * shown, then the refresh indicator is turned on. Pages requested through mRequestUtils come back
 * in onNotifyData: a refresh replaces the list and rewrites the cache, while later pages are
 * appended. In edit mode, tapping a row adds its position to the adapter's list_choose. Deleting
 * sends the ids of those rows, and only a successful reply removes them from the list and the
 * cache.
 */
package com.example.bbxpc.myapplication.Activity.Menu

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity
import com.example.bbxpc.myapplication.Activity.VideoActivity
import com.example.bbxpc.myapplication.Adapter.CollectionsAdapter
import com.example.bbxpc.myapplication.Bean.Value
import com.example.bbxpc.myapplication.DB.VideoListDB
import com.example.bbxpc.myapplication.Utils.MyRecyclerViewUtils
import com.example.bbxpc.myapplication.retrofit.model.Collect.Collect
import com.example.bbxpc.myapplication.retrofit.model.VideoCollect.VideoCollect
import com.example.bbxpc.myapplication.retrofit.model.VideosBean
import com.obdalia.MyRecyclerview.MyBaseAdapter
import com.obdalia.MyRecyclerview.MyRecyclerView
import com.obdalia.MyRecyclerview.MySwipeRefreshLayout
import com.obdalia.retrofit.Msg.ObserverListener

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg
import com.example.bbxpc.myapplication.retrofit.Msg.Msg

/**
 * 功能：我的收藏
 */
class CollectionsActivity : BaseActivity(), View.OnClickListener,
    CollectionsAdapter.OnChooseListener {
    /**
     * Page index for requestCollect: 0 is the first page, load-more raises it by one and a failed
     * page lowers it again.
     */
    var offset: Int = 0
    /**
     * Whether every row is chosen. It is toggled by the batch-select row and recomputed in
     * onChoose, and it drives the radio icon.
     */
    var selectall: Boolean = false
    /**
     * Position of the row last opened in VideoActivity; -1 until a row is opened.
     */
    var click_position = -1
    /**
     * Local copy of the collection list: read once at start, overwritten on refresh, and cleared
     * of each deleted video.
     */
    val mVideoListDB: VideoListDB by lazy {
        VideoListDB("collect")
    }
    /**
     * The same list is handed to the adapter, and the activity reads rows from it by adapter
     * position.
     */
    private var list_video: ArrayList<VideosBean> = ArrayList()
    /**
     * Built on first use, after the layout is set. Creating it also creates mAdapter, since the
     * adapter is one of its arguments.
     */
    val mMyRecyclerViewUtils: MyRecyclerViewUtils by lazy {
        MyRecyclerViewUtils(
            context,
            findViewById<MySwipeRefreshLayout>(R.id.refreshLayout),
            findViewById<MyRecyclerView>(R.id.recyclerview),
            mAdapter
        )
    }

    val mAdapter: CollectionsAdapter by lazy {
        CollectionsAdapter(context, mRequestUtils, list_video, true)
    }

    /**
     * The layout is set before super.onCreate, so view lookups made during the base setup find
     * this layout's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_collect)
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_collections)
        setBackgroundColor(R.color.background2)
        setTitlleBg(R.color.background2)
    }

    override fun initData() {

    }

    override fun initView(status: Value.ObservableStatus?) {
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_batch_delete).setOnClickListener(this)
        initListView()
    }

    /**
     * Sets up the list and its listeners first, so the cached rows read afterwards land in a ready
     * adapter.
     */
    fun initListView() {
        mMyRecyclerViewUtils.setRecyclerView()
        findViewById<MyRecyclerView>(R.id.recyclerview).adapter = mAdapter
        findViewById<MyRecyclerView>(R.id.recyclerview)?.setLoadingListener(this)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnChooseListener(this)
        Observable.fromCallable { mVideoListDB.onReadAll() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                list_video.addAll(it)
                notifyDataSetChanged(offset == 0, list_video.size, false)
                //获取最新数据
                findViewById<MySwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(true)
            }
    }

    override fun onRefresh() {
        offset = 0
        // A refresh always restarts at page 0, and the true flag marks the reply as a refresh.
        mRequestUtils.requestCollect(context, true, offset, mMyRecyclerViewUtils.limit)
    }

    override fun onLoadMore() {
        // After a refresh, the first load-more asks for offset 1 with the same limit.
        offset++
        mRequestUtils.requestCollect(context, false, offset, mMyRecyclerViewUtils.limit)
    }

    override fun onItemClick(holder: MyBaseAdapter.BaseViewHolder?, view: View?, position: Int) {
        // Ignores positions outside the data, such as header or footer rows.
        if (position < 0 || position >= list_video.size) {
            return
        }
        // In edit mode a tap toggles the row's selection instead of opening the video.
        if (mAdapter.choose) {//编辑模式
            mAdapter.onChoose(holder as CollectionsAdapter.ViewHolder, position, true)
        } else {
            val extra = Bundle()
            // A null channelId is sent as an empty string, so the extra is always present.
            val channelId: String = list_video[position]?.channelId ?: ""
            extra.putSerializable("video", list_video[position])
            extra.putString("id", list_video[position]?._id)
            extra.putString("channelId", channelId)
            val intent = Intent()
            intent.setClass(context, VideoActivity::class.java)
            onStartActivityForResult(intent.putExtras(extra), BaseMsg.requestCode)
            click_position = position
        }
    }

    override fun onNotifyData(status: ObserverListener.STATUS?, type: String?, mobject: Any?) {
        when (type) {
            Msg.COLLECTLIST -> {
                // On failure, no rows are added; overtime is true only when the status is ERROR.
                if (mRequestUtils.isDataFail(status)) {
                    notifyDataSetChanged(offset == 0, 0, status == ObserverListener.STATUS.ERROR)
                    // A failed page is asked for again by the next load-more.
                    if (offset > 0) offset--
                    return
                }
                val mCollect: Collect = mobject as Collect
                // A refresh drops the old selection and rows before the new page is appended, so
                // stale positions never point at new rows.
                if (mCollect.isRefresh) {
                    mAdapter.list_choose.clear()
                    list_video.clear()
                    mVideoListDB.onWrite(mCollect.videos, mCollect.isRefresh)
                }
                val list_data = ArrayList<VideosBean>()
                // A null video list adds nothing and reports a count of 0.
                if (mCollect.videos != null) {
                    list_data.addAll(mCollect.videos)
                    list_video.addAll(list_data)
                }
                notifyDataSetChanged(offset == 0, list_data.size, false)
            }
            // Success removes the positions still held in list_choose, so the selection must not
            // change between the request and the reply.
            Msg.COLLECT_DELETE -> {
                if (mRequestUtils.isDataFail(status)) {
                    return
                }
                onRemove(mAdapter.list_choose)
            }
            Msg.VIDEOCOLLECT -> {
                if (mRequestUtils.isDataFail(status)) {
                    return
                }
                onRemove(mAdapter.list_choose)
            }
            else -> super.onNotifyData(status, type, mobject)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_delete -> {
                //list_choose_video_id
                val list_video_id = ArrayList<String>()
                // Maps each chosen position to its video id, sending a null id as an empty string.
                // With nothing chosen, no request is sent.
                for (i in 0..mAdapter.list_choose.size - 1) {
                    val mVideosBean = list_video[mAdapter.list_choose[i]]
                    list_video_id.add(mVideosBean?._id?:"")
                }
                if (list_video_id.isEmpty()) {
                    return
                }
                mRequestUtils.requestCollectDelete(list_video_id)
            }
            R.id.tv_right -> {
                // 右侧按钮不做处理
            }
            R.id.layout_batch_delete -> {
                // Each tap flips between choosing every row and choosing none, with the icon to
                // match.
                selectall = !selectall
                mAdapter.setChooseAll(selectall)
                if (selectall) {
                    findViewById<AppCompatImageView>(R.id.iv_choose).setImageResource(R.drawable.ic_radio_button_checked_black_24dp)
                } else {
                    findViewById<AppCompatImageView>(R.id.iv_choose).setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
                }
            }
            R.id.iv_left -> {
                onFinish()
            }
            else -> {
                super.onClick(view)
            }
        }
    }

    /**
     * 移除选中的收藏
     */
    fun onRemove(list_choose: List<Int>) {
        // Walks the selection from its end, reading the video before its row is removed. If
        // positions are stored in ascending order, removing [1, 3] takes row 3 first, so row 1
        // still points at the same item.
        for (i in list_choose.size - 1 downTo 0) {
            val mVideosBean = list_video[list_choose[i]]
            mAdapter.remove(list_choose[i])
            mVideoListDB.onDelete(mVideosBean?._id)
        }
        mAdapter.list_choose.clear()
        // When no rows are left, the list is told it has zero rows and the right title button gets
        // a click.
        if (list_video.isEmpty()) {
            notifyDataSetChanged(offset == 0, list_video.size, false)
            findViewById<TextView>(R.id.tv_right)?.performClick()
        }
    }

    override
    /**
     * 选择回调
     */
    fun onChoose(list_choose: MutableList<Int>) {
        // The icon is checked only when the counts match: 5 rows with 5 chosen gives checked, 5
        // with 4 gives unchecked.
        if (list_choose.size == list_video.size) {
            selectall = true
            findViewById<AppCompatImageView>(R.id.iv_choose)
                .setImageResource(R.drawable.ic_radio_button_checked_black_24dp)
        } else {
            selectall = false
            findViewById<AppCompatImageView>(R.id.iv_choose)
                .setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
        }
    }

    /**
     * Coming back from VideoActivity with the expected request and result codes turns the refresh
     * indicator on again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //从别的界面返回过来的
        if (BaseMsg.requestCode == requestCode && BaseMsg.resultCode == resultCode) {
            findViewById<MySwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(true)
        }
    }

    /**
     * Back, slide and the left icon all leave through here, so the caller always gets
     * resultCollectCode.
     */
    fun onFinish() {
        val intent = Intent()
        setResult(BaseMsg.resultCollectCode, intent)
        finish()
    }

    override fun onSlideFinish() = onFinish()

    override fun onBackPressed() {
        onFinish()
    }

    /**
     * Passes the row count and the timeout flag to the list helper.
     */
    fun notifyDataSetChanged(isRefresh: Boolean, count: Int, overtime: Boolean) {
        mMyRecyclerViewUtils.notifyDataSetChanged(count, overtime)
    }
}
