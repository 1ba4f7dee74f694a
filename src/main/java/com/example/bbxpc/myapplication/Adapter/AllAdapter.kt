/*
 * Binds ALLData items into item_all grid cells, giving each cell its icon drawable and a fixed
 * height. Position 2 is treated differently in two places: getSpanCount makes it two columns wide,
 * and onBindViewHolder makes it height + diff tall but hidden (GONE).
 */
package com.example.bbxpc.myapplication.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.example.bbxpc.myapplication.R
import com.obdalia.MyRecyclerview.MyBaseAdapter

class AllAdapter(var mContext:Context, var list: List<ALLData>, var height:Int, var diff:Int) : MyBaseAdapter(mContext,list) {
    protected var mInflater: LayoutInflater
    var isEnlarge = true
    init {
        mInflater= LayoutInflater.from(mContext)
    }

    fun getDatas(): List<ALLData>? {
        return list
    }

    fun setDatas(list: List<ALLData>): AllAdapter {
        this.list = list
        return this
    }

    /**
     * icon and bg hold drawable resource ids; icon is passed to getDrawable on every bind.
     */
    public class ALLData{
        private var viewid = 0
        var icon = 0
        var bg = 0
        private var channelId: String? = null
        private var position = 0 //位置
        fun setViewid(viewid: Int) { this.viewid = viewid }
        fun getViewid() = viewid
        fun setChannelId(channelId: String?) { this.channelId = channelId }
        fun getChannelId() = channelId
        fun setPosition(position: Int) { this.position = position }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = setLayout(R.layout.item_all, parent)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyBaseAdapter.BaseViewHolder, position: Int) {
        val mViewHolder = holder as ViewHolder
        var data: ALLData = list.get(position)
        // A missing icon id, including the default 0, makes getDrawable throw
        // Resources.NotFoundException.
        mViewHolder.itemView.findViewById<ImageView>(R.id.ic_icon).setImageDrawable(mContext.resources.getDrawable(data.icon))
        var para1: ViewGroup.LayoutParams = mViewHolder.itemView.getLayoutParams()
        if (position == 2) {
            // With height 200 and diff 50, this cell becomes 250 tall.
            var t: Int = height + diff
            para1.height = t
            mViewHolder.itemView.visibility = View.GONE
        } else {
            // Height and visibility are set on every bind because holders are recycled, so a
            // holder that was used for position 2 does not stay GONE.
            para1.height = height
            mViewHolder.itemView.visibility = View.VISIBLE
        }
        mViewHolder.itemView.setLayoutParams(para1)
        super.onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return if (list != null){
            list.size
        }else{
            0
        }
    }

    override fun getSpanCount(position: Int): Int {
        return when (position) {
            // Position 2 takes two columns, and every other position takes one.
            2 -> 2
            else -> 1
        }
    }

    inner class ViewHolder(itemView:View): MyBaseAdapter.BaseViewHolder(itemView) {

    }
}
