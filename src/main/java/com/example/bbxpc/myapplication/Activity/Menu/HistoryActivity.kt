/*
 * Shows the watch history stored in the "history" VideoListDB table and lets the user open entries
 * or delete them in batches. onRefresh reads the whole table off the main thread and refills
 * list_video, which is passed to CollectionsAdapter. The right title button toggles a choose mode.
 * While it is on, item clicks select rows, the batch layout toggles select-all, and tv_delete
 * removes the chosen rows from the adapter and the database. Opening a row starts VideoActivity
 * for a result, and a matching BaseMsg result turns the refresh indicator back on.
 */
package com.example.bbxpc.myapplication.Activity.Menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity
import com.example.bbxpc.myapplication.Activity.VideoActivity
import com.example.bbxpc.myapplication.Adapter.CollectionsAdapter
import com.example.bbxpc.myapplication.Bean.Value
import com.example.bbxpc.myapplication.DB.VideoListDB
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.Utils.MyRecyclerViewUtils
import com.example.bbxpc.myapplication.retrofit.model.VideosBean
import com.obdalia.MyRecyclerview.MyBaseAdapter

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_collect.*

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg

class HistoryActivity : BaseActivity(), View.OnClickListener, CollectionsAdapter.OnChooseListener {
    /**
     * Rows are kept in the order onReadAll("desc") returns them. onRefresh clears and refills this
     * list rather than reassigning it, so the reference given to the adapter is the one that gets
     * updated.
     */
    private var list_video: ArrayList<VideosBean> = ArrayList<VideosBean>()
    override fun initData() {

    }

    override fun initView(status: Value.ObservableStatus?) {
        layout_batch_delete.setOnClickListener(this)
        tv_delete.setOnClickListener(this)
        initListView()
    }

    fun initListView() {
        mMyRecyclerViewUtils.setRecyclerView()
        recyclerview.adapter = mAdapter
        recyclerview?.setLoadingListener(this)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnChooseListener(this)
        refreshLayout.setRefreshing(true)
    }


    override fun onRefresh() {
        // The database read runs on an IO thread, and the list and views are updated on the main
        // thread. There is no paging: the entire table is loaded in one call.
        Observable.fromCallable { mVideoListDB.onReadAll("desc") }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            list_video.clear()
            list_video.addAll(it)
            refreshLayout.setRefreshing(false)
            recyclerview.loadMoreComplete()
            recyclerview.refreshComplete()
            notifyDataSetChanged(offset == 0, list_video.size, false)
        }

    }

    /**
     * Since onRefresh already loaded the whole table, loading more only stops the indicators and
     * shows the no-more text.
     */
    override fun onLoadMore() {
        refreshLayout.setRefreshing(false)
        recyclerview.loadMoreComplete()
        recyclerview.refreshComplete()
        recyclerview.noMoreLoading(this@HistoryActivity.getString(R.string.no_more_loading))
    }

    override fun onItemClick(holder: MyBaseAdapter.BaseViewHolder?, view: View?, position: Int) {
        // Positions outside list_video are ignored. For example, position 5 with 5 rows returns at
        // once.
        if (position < 0 || position >= list_video.size) return
        // In choose mode a tap toggles the row's selection instead of opening it.
        if (mAdapter.choose) {
            mAdapter.onChoose(holder as CollectionsAdapter.ViewHolder, position, true)
        } else {
            val extras = Bundle()
            // A null channelId is sent as an empty string.
            val channelid = list_video[position].channelId ?: ""
            extras.putSerializable("video", list_video[position])
            extras.putString("id", list_video[position]?._id)
            extras.putString("channelId", channelid)
            val intent = Intent()
            intent.setClass(context, VideoActivity::class.java)
            onStartActivityForResult(intent.putExtras(extras), BaseMsg.requestCode)
            click_position = position

        }
    }

    var click_position = -1
    var selectall = false
    var offset = 0
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tv_right -> {
                // The button's current text decides the mode: the edit label means choose mode is
                // off. Choose mode is entered only when there is at least one row.
                if ((p0 as TextView).text.toString() == getString(R.string.title_right_eidt)) {
                    if (list_video.size > 0) {
                        setTitleRight(R.string.title_right_cancel)
                        mAdapter.setChooseExpand(true)
                        layout_batch_delete.visibility = View.VISIBLE
                    }
                } else {
                    setTitleRight(R.string.title_right_eidt)
                    mAdapter.setChooseExpand(false)
                    layout_batch_delete.visibility = View.GONE
                }
            }
            R.id.tv_delete -> {
                onRemove(mAdapter.list_choose)
            }
            R.id.layout_batch_delete -> {
                // Flips select-all. onChoose writes the same flag back when rows are picked one by
                // one, so this toggle starts from the state the icon shows.
                selectall = !selectall
                mAdapter.setChooseAll(selectall)
                if (selectall) {
                    iv_choose.setImageResource(R.drawable.ic_radio_button_checked_black_24dp)
                } else {
                    iv_choose.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
                }
            }
            R.id.iv_left -> {
                onFinish()
            }
            else -> super.onClick(p0)
        }
    }

    val mAdapter: CollectionsAdapter by lazy { CollectionsAdapter(context, mRequestUtils, list_video, false) }
    /**
     * Built on first use rather than at construction, when the layout's views do not exist yet.
     */
    val mMyRecyclerViewUtils: MyRecyclerViewUtils by lazy { MyRecyclerViewUtils(context, refreshLayout, recyclerview, mAdapter) }
    val mVideoListDB: VideoListDB by lazy { VideoListDB("history") }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate so its views already exist when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_collect)
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_history)
        setTitleRight(R.string.title_right_eidt)
    }

    fun onRemove(list_choose: List<Int>) {
        // Walk backwards so removals don't shift the remaining indices
        (list_choose.size - 1 downTo 0).forEach { i ->
            val videoslistbean = list_video[list_choose[i]]
            mAdapter.remove(list_choose[i])
            mVideoListDB.onDelete(videoslistbean?._id)
        }
        // Cleared so stale indices are not reused by the next delete.
        mAdapter.list_choose.clear()
        if (list_video.isEmpty()) {
            notifyDataSetChanged(offset == 0, list_video.size, false)
            // With no rows left, clicking the right title button can only leave choose mode and
            // hide the batch layout, since the edit branch does nothing for an empty list.
            findViewById<TextView>(R.id.tv_right)?.performClick()
        }
    }

    override fun onChoose(list_choose: MutableList<Int>) {
        // For example, 3 chosen of 3 rows sets select-all and the checked icon, while 2 of 3
        // clears both.
        if (list_choose.size == list_video.size) {
            selectall = true
            iv_choose.setImageResource(R.drawable.ic_radio_button_checked_black_24dp)
        } else {
            selectall = false
            iv_choose.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying both BaseMsg codes shows the refresh indicator again.
        if (BaseMsg.requestCode == requestCode && BaseMsg.resultCode == resultCode) {
            refreshLayout.setRefreshing(true)
        }
    }

    /**
     * Delegates to MyRecyclerViewUtils with the row count, for example 0 after the last row is
     * deleted.
     */
    fun notifyDataSetChanged(isRefresh: Boolean, count: Int, overtime: Boolean) {

        mMyRecyclerViewUtils.notifyDataSetChanged(count, overtime)
    }

    /**
     * Back press, slide finish and the left icon all end here, so the caller gets result code 1001
     * with an empty intent.
     */
    fun onFinish() {

        val intent = Intent()
        // 设置返回数据
        setResult(1001, intent)
        // 关闭Activity
        finish()
    }

    override fun onSlideFinish() = onFinish()

    override fun onBackPressed() {
        onFinish()
    }

}
