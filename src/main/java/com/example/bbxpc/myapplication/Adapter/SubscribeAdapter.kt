/*
 * Shows channels with a round avatar, a name and a subscribe button. The button's text, colour and
 * outline all depend on whether subscribeAt is set. A tap on the button sends a subscribe or
 * unsubscribe request through the injected RequestUtils. This adapter does not change its own data
 * after the request.
 */
package com.example.bbxpc.myapplication.Adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.Utils.RequestUtils
import com.example.bbxpc.myapplication.retrofit.model.ChannelBean
import com.obdalia.MyRecyclerview.MyBaseAdapter
import com.garvebex.Utils.Glide.GlideCircleTransform

/**
 * mDataSet is fixed at construction, so the rows can only change when the list's contents are
 * changed elsewhere.
 */
class SubscribeAdapter(private val context: Context,
                       private val mDataSet: List<ChannelBean>,
                       var mRequestUtils: RequestUtils //requestserver
) :
		MyBaseAdapter(context, mDataSet) {

	override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
		val view = this.setLayout(R.layout.item_subscribe, parent)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: MyBaseAdapter.BaseViewHolder, position: Int) {
		val mViewHolder = holder as ViewHolder
		var data = mDataSet[position]

		//头像
		Glide.with(context).load(data.cover).centerCrop()
				.transform(GlideCircleTransform(context, 2, context.resources.getColor(R.color.white)))
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.into(mViewHolder.itemView.findViewById<ImageView>(R.id.iv_chanel_head))

		//频道名
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_channel_name).text = data.name

		//订阅状态
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_channel_subscribe).text =
				if (data.subscribeAt != null) context.getString(R.string.chanel_has_subscribe) else context.getString(R.string.chanel_subscribe)
		// A channel with subscribeAt set is drawn in gray with a gray outline. A channel without
		// it is drawn in white.
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_channel_subscribe).setTextColor(
				context.resources.getColor(if (data.subscribeAt != null) R.color.gray else R.color.white))
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_channel_subscribe).setBackgroundDrawable(
				context.resources.getDrawable(if (data.subscribeAt != null) R.drawable.shape_corners_hollow_gray else R.drawable.shape_corners_hollow_white)
		)
		// The padding is set after the background, because setting a background drawable can
		// replace the view's padding with the drawable's own.
		var paddingleft = context.resources.getDimension(R.dimen.DIMEN_5DP).toInt()
		var paddingtop = context.resources.getDimension(R.dimen.DIMEN_3DP).toInt()
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_channel_subscribe).setPadding(paddingleft, paddingtop, paddingleft, paddingtop)

		//subscribe
		mViewHolder.itemView.findViewById<TextView>(R.id.tv_channel_subscribe).setOnClickListener {
			// The second argument turns the tap into a toggle: an unsubscribed channel sends true
			// and a subscribed one sends false. The data value is the item captured at bind time,
			// not looked up again on click.
			mRequestUtils.requestSubscribe(data._id, data.subscribeAt == null)
		}

		super.onBindViewHolder(holder, position)
	}

	inner class ViewHolder(itemView: View) : MyBaseAdapter.BaseViewHolder(itemView)
}
