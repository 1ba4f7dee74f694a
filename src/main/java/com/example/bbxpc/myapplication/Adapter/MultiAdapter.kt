/*
 * Shows one card per category: the first video of each category gets the cover, title, abstract
 * and duration, and the remaining videos go into a nested horizontal list driven by
 * PlayListAdapter. Data flows from the category list through onBindViewHolder, which fills the
 * card and builds a fresh inner adapter on every bind. Tapping the category title opens
 * DeepCategoriesActivity, and tapping the detail area opens VideoActivity for the first video.
 * Both click handlers look up the item through the holder's curPosition when the tap happens, not
 * the position the row was bound with.
 */
package com.example.bbxpc.myapplication.Adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.util.Util
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity
import com.example.bbxpc.myapplication.Activity.Categories.DeepCategoriesActivity
import com.example.bbxpc.myapplication.Activity.VideoActivity
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.Utils.MyRecyclerViewUtils
import com.example.bbxpc.myapplication.retrofit.model.Categories.Categories
import com.example.bbxpc.myapplication.retrofit.model.VideosBean
import com.obdalia.MyRecyclerview.MyBaseAdapter
import com.obdalia.MyRecyclerview.MyRecyclerView
import com.garvebex.Utils.TimeUtils
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg

/**
 * The host Activity must be a BaseActivity, because both click handlers cast mContext to it to
 * launch screens.
 */
class MultiAdapter(var mContext: Activity, var list: List<Categories.CategoriesBean>) : MyBaseAdapter(mContext, list) {

	val mInflater: LayoutInflater by lazy { LayoutInflater.from(mContext) }

	fun getDatas(): List<Categories.CategoriesBean> {
		return list
	}

	/**
	 * Swaps the list reference and returns the adapter so calls can be chained. getItemCount and
	 * later binds read the new list.
	 */
	fun setDatas(list: List<Categories.CategoriesBean>): MultiAdapter {
		this.list = list
		return this
	}

	override fun getItemCount() = list.size

	override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
		val view = setLayout(R.layout.item_multi, parent)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: MyBaseAdapter.BaseViewHolder, position: Int) {
		val mViewHolder = holder as ViewHolder
		var databean = list[position]
		//分类封面
		if (Util.isOnMainThread()) {
			// getOrNull(0) gives null when videos is null or empty, so an empty category binds
			// without throwing.
			Glide.with(mContext).load(databean?.videos?.getOrNull(0)?.cover)
					.override(mContext.resources.getDimension(R.dimen.DIMEN_340DP).toInt(), mContext.resources.getDimension(R.dimen.DIMEN_213DP).toInt())
					.centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.mipmap.pic_loadingscreen_small)
					.into(mViewHolder.itemView.findViewById<ImageView>(R.id.iv_picture))
		}

		//分类标题
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_category_title)?.let { it.text = databean?.name + " >" }

		//视频标题
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_title)?.let { it.text = databean.videos?.getOrNull(0)?.title }

		//视频简介
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_abstract)?.let { it.text = databean.videos?.getOrNull(0)?.abstractX }

		//视频时长
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_time)?.let {
			// A null duration is replaced by "0".
			it.text = TimeUtils.millisToString2((databean.videos?.getOrNull(0)?.duration
					?: "0"))
		}

		//选集列表
		//data
		var list_playlist = ArrayList<VideosBean>()
		// The videos are copied into a new ArrayList, so removing the first entry below does not
		// change the category's own list.
		if (databean?.videos != null) {
			list_playlist.addAll(databean.videos!!)
		}
		// The first video is already shown in the header, so it is dropped from the playlist. For
		// example, videos [A, B, C] become [B, C], and a single-video category gives an empty
		// playlist. The size check stops removeAt(0) from failing on an empty list.
		if (list_playlist.size != 0) {
			list_playlist.removeAt(0)//第一集在标题
		}
		// A new inner adapter and utils object are created on every bind, including when the row
		// is recycled.
		var mAdapter = PlayListAdapter(mContext, list_playlist)
		var mMyRecyclerViewUtils = MyRecyclerViewUtils(mContext, null, mViewHolder.itemView.findViewById<MyRecyclerView>(R.id.recyclerview), mAdapter)
		mMyRecyclerViewUtils.setRecyclerView(0, R.color.black)
		mViewHolder.itemView.findViewById<MyRecyclerView>(R.id.recyclerview).setAdapter(mAdapter)

		//点击分类
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_category_title).setOnClickListener {
			(mContext as BaseActivity).onStartActivity(
					Intent(mContext, DeepCategoriesActivity::class.java).putExtras(Bundle().apply {
						this.putString("channelId", list[mViewHolder.curPosition].channelId)
						this.putString("categoriesId", list[mViewHolder.curPosition]._id)
						this.putString("name", list[mViewHolder.curPosition].name)
					}))
		}

		//点击跳转
		mViewHolder.itemView.findViewById<LinearLayout>(R.id.layout_detail).setOnClickListener {
			// The tap is ignored when curPosition is outside the current list or the category has
			// no videos, so that videos!![0] below cannot fail.
			if (mViewHolder.curPosition < 0 || mViewHolder.curPosition >= list.size || list[mViewHolder.curPosition].videos.isNullOrEmpty()) return@setOnClickListener
			var extra = Bundle().apply {
				this.putSerializable("video", list[mViewHolder.curPosition].videos!![0])
				this.putString("id", list[mViewHolder.curPosition].videos!![0]._id)
				this.putString("channelId", list[mViewHolder.curPosition].videos!![0].channelId)
			}
			(mContext as BaseActivity).onStartActivityForResult(Intent(mContext, VideoActivity::class.java).putExtras(extra), BaseMsg.requestCode)
		}
		super.onBindViewHolder(holder, position)
	}

	inner class ViewHolder(itemView: View) : MyBaseAdapter.BaseViewHolder(itemView)
}
