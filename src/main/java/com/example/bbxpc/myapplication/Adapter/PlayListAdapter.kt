package com.example.bbxpc.myapplication.Adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.util.Util
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity
import com.example.bbxpc.myapplication.Activity.VideoActivity
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.retrofit.model.VideosBean
import com.obdalia.MyRecyclerview.MyBaseAdapter
import com.garvebex.Utils.TimeUtils
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg

/**
 * The host Activity must be a BaseActivity, because the click handler casts mContext to it.
 */
class PlayListAdapter(var mContext: Activity, var list: List<VideosBean>) : MyBaseAdapter(mContext, list) {

	val mInflater: LayoutInflater by lazy { LayoutInflater.from(mContext) }

	fun getDatas(): List<VideosBean> {
		return list
	}

	/**
	 * Swaps the list reference and returns this for chaining. Later binds and getItemCount see the
	 * new list.
	 */
	fun setDatas(list: List<VideosBean>): PlayListAdapter {
		this.list = list
		return this
	}

	override fun getItemCount() = list.size

	override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
		val view = setLayout(R.layout.item_playlist, parent)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: MyBaseAdapter.BaseViewHolder, position: Int) {
		val mViewHolder = holder as ViewHolder
		var mVideosBean = list[position]

		// Glide is only called on the main thread. On any other thread the row keeps whatever
		// image it already showed.
		if (Util.isOnMainThread()) {
			Glide.with(mContext).load(mVideosBean?.cover)
					.override(mContext.resources.getDimension(R.dimen.DIMEN_150DP).toInt(),
							mContext.resources.getDimension(R.dimen.DIMEN_100DP).toInt())
					.centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.mipmap.pic_loadingscreen_small)
					.into(mViewHolder.itemView.findViewById<ImageView>(R.id.iv_playlist_picture))
		}

		mViewHolder.itemView.findViewById<TextView>(R.id.tv_playlist_title)?.let {
			it.text = mVideosBean?.title
		}

		mViewHolder.itemView.findViewById<TextView>(R.id.tv_playlist_time)?.let {
			// The duration is passed through TimeUtils.millisToString2 with no fallback value
			// here.
			it.text = TimeUtils.millisToString2(mVideosBean.duration)
		}

		//点击跳转
		mViewHolder.itemView.findViewById<RelativeLayout>(R.id.layout_playlist).setOnClickListener {
			// The row is looked up again through curPosition when tapped. An index outside the
			// current list is ignored, so a stale holder cannot index past the end.
			if (mViewHolder.curPosition < 0 || mViewHolder.curPosition >= list.size) return@setOnClickListener
			// VideoActivity receives the whole video as a Serializable plus its _id and channelId,
			// and the result comes back under BaseMsg.requestCode.
			var extra = Bundle().apply {
				this.putSerializable("video", list[mViewHolder.curPosition])
				this.putString("id", list[mViewHolder.curPosition]._id)
				this.putString("channelId", list[mViewHolder.curPosition].channelId)
			}
			(mContext as BaseActivity).onStartActivityForResult(Intent(mContext, VideoActivity::class.java).putExtras(extra), BaseMsg.requestCode)
		}

		super.onBindViewHolder(holder, position)
	}

	inner class ViewHolder(itemView: View) : MyBaseAdapter.BaseViewHolder(itemView)
}
