/*
 * Drives one RecyclerView list of VideosBean rows that serves as either the favourites list or the
 * history list, depending on isCollect. Each row shows a cover, title and formatted creation time,
 * and has a swipe-revealed delete button. Every ViewHolder registers itself in list_viewholder
 * when it is built, so setChooseExpand can switch all existing rows into or out of selection mode
 * at once. Selected positions live in list_choose, which onChoose keeps sorted and reports to
 * mOnChooseListener. The swipe delete path either requests removal from the favourites on the
 * server or removes the row and its history database record.
 */
package com.example.bbxpc.myapplication.Adapter

import android.app.Activity
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.util.Util
import com.example.bbxpc.myapplication.DB.VideoListDB
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.Utils.RequestUtils
import com.example.bbxpc.myapplication.retrofit.model.VideosBean
import com.obdalia.MyRecyclerview.MyBaseAdapter
import com.obdalia.swipelibrary.SwipeLayout
import com.garvebex.Utils.TimeUtils
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

/**
 * "历史""收藏"共用adapter
 * isCollect 是否为收藏
 */
class CollectionsAdapter(private val mContext: Activity, mRequestUtils: RequestUtils, private var list: MutableList<out VideosBean>, var isCollect: Boolean) : MyBaseAdapter(mContext,list) {
    val mInflater by lazy { LayoutInflater.from(mContext) }
    /**
     * Created on first use, and used only when a history row is deleted.
     */
    val mVideoListDB by lazy { VideoListDB("history") }
    var mRequestUtils:RequestUtils? = null

    init {
        this.mRequestUtils = mRequestUtils
    }

    /**
     * Read on every bind, so rows bound later match the mode set by setChooseExpand.
     */
    internal var choose = false//是否为选择状态
    /**
     * Holds adapter positions, not video ids, and is kept in ascending order by onChoose.
     */
    var list_choose = ArrayList<Int>()//选中的position值
    /**
     * Holders are only ever added here, never removed, so it covers every row view the
     * RecyclerView has created.
     */
    var list_viewholder = ArrayList<CollectionsAdapter.ViewHolder>()//所有ViewHolder

    var mOnChooseListener: CollectionsAdapter.OnChooseListener? = null


    @Suppress("UNCHECKED_CAST")
    fun getDatas(): MutableList<VideosBean> {
        // Unchecked cast from the covariant list type, so callers get a list of the base
        // VideosBean type.
        return list as MutableList<VideosBean>
    }

    fun setDatas(list: MutableList<out VideosBean>): CollectionsAdapter {
        // Only swaps the reference and does not notify, so the caller must refresh the view; it
        // returns this so calls can be chained.
        this@CollectionsAdapter.list = list
        return this
    }

    /**
     * 设置选择监听
     */
    fun setOnChooseListener(l: CollectionsAdapter.OnChooseListener) {
        this@CollectionsAdapter.mOnChooseListener = l
    }

    /**
     * 设置是否为选择状态
     */
    fun setChooseExpand(choose: Boolean) {
        this.choose = choose
        // Works on existing holders directly instead of rebinding; for an empty holder list the
        // range 0..-1 runs no iterations.
        for (i in 0..list_viewholder.size.minus(1)) {
            list_viewholder[i].itemView.findViewById<AppCompatImageView>(R.id.iv_choose).visibility = if (choose) View.VISIBLE else View.GONE
            if (choose){//是
                list_viewholder[i].setIsSwipe(false)//关闭滑动并只能切换为选择
            }else{
                // Swipe and the unchecked icon are restored after 300 ms, and list_choose is
                // cleared at once below.
                list_viewholder[i].itemView.postDelayed(object : Runnable {
                    override fun run() {
                        list_viewholder[i].setIsSwipe(true)//开启滑动
                        list_viewholder[i].itemView.findViewById<AppCompatImageView>(R.id.iv_choose).setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
                    }
                }, 300);
            }
        }
        if (!choose){
            list_choose.clear()
        }
    }

    /**
     * 设置全选
     */
    fun setChooseAll(selectall: Boolean) {
        list_choose.clear()
        if (selectall) {
            // Adds every position in order, for example 0, 1, 2 for three rows, so the list is
            // already sorted.
            for (i in 0..list.size.minus(1)) {
                list_choose.add(i)
            }
        }
        // Rebinding runs onChoose with onclick false, which redraws each checkbox from
        // list_choose.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        addSwipe(R.layout.swipe_default,SwipeLayout.ShowMode.LayDown,SwipeLayout.DragEdge.Right,true)
        val view = setLayout(R.layout.item_collections, parent)
        return ViewHolder(view)
    }

    /**
     * With onclick false it only draws the icon from list_choose; with onclick true it toggles
     * membership. Nothing happens outside selection mode.
     */
    fun onChoose(mViewHolder: ViewHolder, position: Int, onclick: Boolean) {
        if (choose) {
            if (!list_choose.contains(position)) {
                if (onclick) {
                    list_choose.add(position)
                    mViewHolder.itemView.findViewById<AppCompatImageView>(R.id.iv_choose).setImageResource(R.drawable.ic_radio_button_checked_black_24dp)
                } else {
                    mViewHolder.itemView.findViewById<AppCompatImageView>(R.id.iv_choose).setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
                }
            } else {
                if (onclick) {
                    list_choose.remove(position)
                    mViewHolder.itemView.findViewById<AppCompatImageView>(R.id.iv_choose).setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
                } else {
                    mViewHolder.itemView.findViewById<AppCompatImageView>(R.id.iv_choose).setImageResource(R.drawable.ic_radio_button_checked_black_24dp)
                }
            }
            // Keeps positions ascending. For example, with [3] selected, tapping row 1 gives [3,
            // 1], which is sorted to [1, 3].
            Collections.sort(list_choose, Comparator<Int> { o1, o2 -> o1.compareTo(o2) })
            // Runs on every bind in selection mode as well as on taps, so the listener is told the
            // current selection each time.
            mOnChooseListener?.onChoose(list_choose)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val mViewHolder = holder as ViewHolder
        val mVideosBean = list[position]

        if (choose){
            mViewHolder.itemView.findViewById<AppCompatImageView>(R.id.iv_choose).visibility = View.VISIBLE
        }else{
            mViewHolder.itemView.findViewById<AppCompatImageView>(R.id.iv_choose).visibility = View.GONE
        }

        // Restores the checkbox state of this position on a recycled view.
        onChoose(mViewHolder, position, false)
        mViewHolder.itemView.findViewById<AppCompatImageView>(R.id.iv_choose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                onChoose(mViewHolder, position, true)
            }
        })

        // Glide requests are started only from the main thread, and otherwise the picture is left
        // as it is.
        if (Util.isOnMainThread()) {
            Glide.with(mContext)
                    .load(mVideosBean.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .placeholder(R.mipmap.pic_loadingscreen_small)//占位图
                    .into(mViewHolder.itemView.findViewById<ImageView>(R.id.iv_picture))
        }
        mViewHolder.itemView.findViewById<TextView>(R.id.tv_title).text = mVideosBean.title
        mViewHolder.itemView.findViewById<TextView>(R.id.tv_time).text = TimeUtils.getStrTime(mVideosBean.createAt.toString(), "yyyy-MM-dd HH:mm")

        super.onBindViewHolder(holder, position)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
        init {
            // The contains check stops the same holder from being registered twice.
            if (!list_viewholder.contains(this)) {
                list_viewholder.add(this)
            }
            itemView.findViewById<TextView>(R.id.swipe_delete).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                com.garvebex.R.id.swipe_delete -> {
                    // Reads the row at the holder's current position, which the base class
                    // provides.
                    val mVideosBean = list[getCurPosition()]
                    if (isCollect){
                        // In favourites mode the row is marked in list_choose and the request to
                        // remove it from the favourites is sent, but the row stays in the list
                        // here.
                        list_choose.add(getCurPosition())
                        val list_video_id = ArrayList<String?>()
                        list_video_id.add(mVideosBean?._id)
                        mRequestUtils?.requestVideoCollect(true,mVideosBean?._id)
                    }else{
                        // In history mode the row is removed from the adapter first, and then the
                        // same id is deleted from the "history" table.
                        remove(getCurPosition())
                        mVideoListDB.onDelete(mVideosBean?._id)
                    }
                }
            }
        }
    }

    interface OnChooseListener {
        fun onChoose(list_choose: MutableList<Int>)
    }
}
