/*
 * Shows the user's subscribed channels in a paged, pull-to-refresh list and opens a channel's
 * categories when a row is tapped. Refresh resets offset to 0 and load-more raises it by one, each
 * asking mRequestUtils for a page; the results come back through onNotifyData keyed by message
 * type. A SUBSCRIBELIST result clears listData when the response is marked as a refresh, or
 * appends to it otherwise, flags each new channel with "1", and reports the new row count to the
 * list helper. A SUBSCRIBE result swaps the channel with the same _id in place.
 */
package com.example.bbxpc.myapplication.Activity.Menu

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity
import com.example.bbxpc.myapplication.Activity.Categories.DeepCategoriesActivity
import com.example.bbxpc.myapplication.Adapter.SubscribeAdapter
import com.example.bbxpc.myapplication.Bean.Value
import com.example.bbxpc.myapplication.Utils.MyRecyclerViewUtils
import com.example.bbxpc.myapplication.retrofit.model.ChannelBean
import com.example.bbxpc.myapplication.retrofit.model.Subscribe.Subscribe
import com.example.bbxpc.myapplication.retrofit.model.SubscribeList.SubscribeList
import com.obdalia.MyRecyclerview.MyBaseAdapter
import com.obdalia.MyRecyclerview.MyRecyclerView
import com.obdalia.retrofit.Msg.ObserverListener

import kotlinx.android.synthetic.main.activity_subscribe.*
import com.example.bbxpc.myapplication.retrofit.Msg.Msg

class SubscribeActivity : BaseActivity(), MyRecyclerView.LoadingListener {

    /**
     * Built on first use around listData itself, and every handler below changes that list with
     * clear, addAll or set instead of assigning a new one.
     */
    val mAdapter: SubscribeAdapter by lazy {
        SubscribeAdapter(context, listData, mRequestUtils)
    }
    val mMyRecyclerViewUtils:MyRecyclerViewUtils by lazy {
        // The !! on both views throws if this is first read before setContentView; its first use
        // is in initListView.
        MyRecyclerViewUtils(context, refreshLayout!!, recyclerview!!, mAdapter)
    }
    var listData:ArrayList<ChannelBean> = arrayListOf()
    /**
     * Counts pages rather than rows: two load-mores after a refresh leave it at 2.
     */
    var offset = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_subscribe)
        super.onCreate(savedInstanceState)
        setTitle(R.string.menu_subscribe)
        setBackgroundColor(R.color.background2)//所有页面的背景色
        setTitlleBg(R.color.background2)
    }

    override fun initView(status: Value.ObservableStatus?) {
        initListView()
    }

    override fun initData() {

    }

    /** 初始化列表 */
    fun initListView() {
        recyclerview?.setLoadingListener(this)
        mMyRecyclerViewUtils.setRecyclerView()
        recyclerview?.setAdapter(mAdapter)
        refreshLayout?.setRefreshing(true)
        mAdapter?.setOnItemClickListener(object :MyBaseAdapter.OnItemClickListener{
            override fun onItemClick(holder: MyBaseAdapter.BaseViewHolder?, view: View?, position: Int) {
                var mBundle=Bundle().apply {
                    // The adapter position is used directly as the index into listData.
                    putString("channelId",listData.get(position)._id)
                    putString("name",listData.get(position).name)
                }
                onStartActivity(Intent(context, DeepCategoriesActivity::class.java).putExtras(mBundle))
            }
        })
    }

    override fun onRefresh() {
        offset = 0
        mRequestUtils.requestSubscribeList(offset, mMyRecyclerViewUtils.limit)
    }

    override fun onLoadMore() {
        offset++
        mRequestUtils.requestSubscribeList(offset, mMyRecyclerViewUtils.limit)
    }

    fun notifyDataSetChanged(isRefresh:Boolean,count:Int,overtime:Boolean){
        // The isRefresh argument is not forwarded; only the row count and the timeout flag reach
        // the helper.
        mMyRecyclerViewUtils.notifyDataSetChanged(count,overtime)
    }

    override fun onNotifyData(status: ObserverListener.STATUS?, type: String?, mobject: Any?) {
        when (type) {
            Msg.SUBSCRIBELIST -> {
                if (mRequestUtils.isDataFail(status)) {
                    // A failed page reports zero rows, and overtime is true only when the status
                    // is ERROR.
                    notifyDataSetChanged(offset == 0,0,status==ObserverListener.STATUS.ERROR)
                   return
                }
                val mSubscribeList = mobject as SubscribeList
                // Whether to clear is decided by the response's own isRefresh flag, not by offset.
                if (mSubscribeList.isRefresh) {
                    listData.clear()
                }
                var list_data:ArrayList<ChannelBean> = arrayListOf()
                if (mSubscribeList?.channels != null) {
                    list_data.addAll(mSubscribeList.channels)
                    // Each received channel gets setSubscribeAt("1") before it is appended.
                    for (index in 0..list_data.size-1){
                        list_data.get(index).setSubscribeAt("1")
                    }
                    listData.addAll(list_data)
                }
                // The count is only this page's rows, so a 10-row page reports 10 even when
                // listData already holds 30.
                notifyDataSetChanged(offset==0,list_data.size,false)
            }
            Msg.SUBSCRIBE -> {
                // A null or failed result changes nothing and refreshes nothing.
                if (mRequestUtils.isDataFail(status) || mobject == null) {
                   return
                }
                val mSubscribe = mobject as Subscribe
                if (mSubscribe.channel == null) {
                    return
                }
                // Only the first channel whose _id matches is replaced; if none matches, the list
                // is left unchanged and no notification is sent.
                for (index in 0..listData.size - 1){
                    if(mSubscribe.channel._id?.equals(listData.get(index)._id) == true){
                        listData.set(index,mSubscribe.channel)
                        notifyDataSetChanged(offset==0,listData.size,false)
                       break
                    }
                }
            }
        }
    }
}
