/*
 * Shows one channel's content: a header with a banner and a horizontal hot strip, above a vertical
 * list of programme type groups, with pull-to-refresh. The channel id comes from
 * Titles.list_Channels at this fragment's position unless it was set beforehand. Three requests
 * (hot, type list, banner) go out through mRequestUtils, and each result returns to onNotifyData
 * keyed by ProgramTask type. That method replaces the matching list and refreshes its adapter or
 * the banner. Banner auto-play follows resume, pause and the visibility hint, and tapping a banner
 * or hot item opens VideoActivity for result.
 */
package com.example.bbxpc.myapplication.Activity.Main.MainFragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.app.myapplication.Activity.Base.MyFragment
import com.example.bbxpc.myapplication.Activity.VideoActivity
import com.example.bbxpc.myapplication.Adapter.channel.ProgramHotAdapter
import com.example.bbxpc.myapplication.Adapter.channel.ProgramListAdapter
import com.example.bbxpc.myapplication.Bean.Titles
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.Utils.ScreenUtils
import com.example.bbxpc.myapplication.retrofit.model.Program.ProgramBean
import com.example.bbxpc.myapplication.retrofit.model.Program.ProgramModel
import com.example.bbxpc.myapplication.retrofit.model.Program.ProgramTypeModel
import com.example.bbxpc.myapplication.widget.Banner
import com.example.bbxpc.myapplication.widget.Glide.GlideImageLoader
import com.obdalia.MyRecyclerview.MyRecyclerView
import com.obdalia.retrofit.Msg.ObserverListener
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener

import java.io.Serializable
import java.util.ArrayList
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg
import com.example.bbxpc.myapplication.retrofit.model.Program.ProgramTask

class ChannelFragment : MyFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * When assigned before the view is created it overrides the position-derived id; once non-null
     * it is never replaced here.
     */
    var channelId: String? = null
    var bannerList = ArrayList<ProgramBean>()
    var hotList = ArrayList<ProgramBean>()
    var typeList = ArrayList<ProgramTypeModel.ProgramTypeData>()

    /**
     * Built lazily on first use in initRecyclerView; later results reach the adapters through
     * setProgramTypeData and setNewData rather than through the lists passed at construction.
     */
    val mTypeAdapter by lazy {
        ProgramListAdapter(activity, typeList)
    }
    val mHotAdapter by lazy {
        ProgramHotAdapter(hotList)
    }

    /**
     * Inflated once and added as the header of recy_list; the banner, the hot title and the hot
     * strip are all looked up inside this view.
     */
    val head_hot by lazy {
        inflater.inflate(R.layout.head_channel_hot, null)
    }

    override fun getMainView(): View? {
            if (mainview == null) {
                mainview = inflater.inflate(R.layout.fragment_channel, null)
                hide = false
            }
            return mainview
        }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // A position past the end of the channel list skips everything, including
        // super.onViewCreated, so nothing is requested or laid out.
        if (position < Titles.list_Channels.size) {
            if (channelId == null) {
                channelId = Titles.list_Channels[position]._id
            }
            initRecyclerView()
            mRequestUtils.requestProgramHot(channelId)
            mRequestUtils.requestProgramList(channelId)
            mRequestUtils.requestProgramBanner(channelId)
            super.onViewCreated(view, savedInstanceState)
        }
    }

    fun initRecyclerView() {
        // Sizes the banner to full screen width at a 2:1 ratio, for example 1080 pixels wide gives
        // 540 pixels high.
        val banner_RelativeLayout = head_hot.findViewById<Banner>(R.id.banner_head).layoutParams
        val width = ScreenUtils.getScreenWidth(activity)
        banner_RelativeLayout.width = width
        banner_RelativeLayout.height = width / 2
        head_hot.findViewById<Banner>(R.id.banner_head).layoutParams = banner_RelativeLayout
        val rl = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        head_hot.findViewById<RecyclerView>(R.id.recy_hot).layoutManager = rl
        head_hot.findViewById<RecyclerView>(R.id.recy_hot).adapter = mHotAdapter
        val mrl = LinearLayoutManager(context)
        view!!.findViewById<MyRecyclerView>(R.id.recy_list).layoutManager = mrl
        view!!.findViewById<MyRecyclerView>(R.id.recy_list).adapter = mTypeAdapter
        view!!.findViewById<MyRecyclerView>(R.id.recy_list).addHeaderView(head_hot)
        // The spinner shows at once because the three requests follow immediately in
        // onViewCreated; the first response clears it.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
        // Hot item taps go to onItemClickListener, which indexes hotList by the tapped position.
        mHotAdapter.onItemClickListener = onItemClickListener
    }

    override fun initView() {
        super.initView()
    }

    /**
     * Re-issues the same three requests for the current channel; with no channelId nothing is
     * requested.
     */
    override fun onRefresh() {
        if (channelId != null) {
            mRequestUtils.requestProgramHot(channelId)
            mRequestUtils.requestProgramList(channelId)
            mRequestUtils.requestProgramBanner(channelId)
        }
    }

    override fun onResume() {
        super.onResume()
        onBannerAuto(true)
    }

    override fun onPause() {
        super.onPause()
        onBannerAuto(false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // May run before the view exists; onBannerAuto reaches the banner through the lazy header
        // and swallows any exception.
        onBannerAuto(isVisibleToUser)
    }

    override fun onNotifyData(status: ObserverListener.STATUS, type: String, mobject: Any) {
        super.onNotifyData(status, type, mobject)
        // Any response, whatever its type or status, stops the spinner, so it stops on the first
        // of the three to arrive.
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
        when (type) {
            ProgramTask.HOT -> if (mobject is ProgramModel) {
                // Replaces hotList, and the click listener reads positions from it; an empty
                // result hides both the title and the strip instead of showing an empty row.
                hotList = mobject.data as ArrayList<ProgramBean>
                if (hotList.size == 0) {
                    head_hot.findViewById<TextView>(R.id.tv_hot).visibility = View.GONE
                    head_hot.findViewById<RecyclerView>(R.id.recy_hot).visibility = View.GONE
                } else {
                    head_hot.findViewById<TextView>(R.id.tv_hot).visibility = View.VISIBLE
                    mHotAdapter.setNewData(hotList)
                    head_hot.findViewById<RecyclerView>(R.id.recy_hot).visibility = View.VISIBLE
                }
            }
            ProgramTask.TYPE -> if (mobject is ProgramTypeModel) {
                // Replaces the list and hands it to the adapter explicitly, since the adapter got
                // the earlier list at construction.
                typeList = mobject.data as ArrayList<ProgramTypeModel.ProgramTypeData>
                mTypeAdapter.setProgramTypeData(typeList)
            }
            ProgramTask.BANNER -> if (mobject is ProgramModel) {
                // Banner results replace bannerList and rebuild the banner, so banner indexes
                // match the new list.
                bannerList = mobject.data as ArrayList<ProgramBean>
                setBanner()
            }
        }
    }

    fun setBanner() {
        // Covers are added in bannerList order, so banner index i refers to bannerList[i]; each
        // image gets one empty title.
        val images = ArrayList<Any>()
        val titles = ArrayList<String>()
        for (bean in bannerList) {
            images.add(bean.cover)
            titles.add("")
        }
        head_hot.findViewById<Banner>(R.id.banner_head).setImages(images)
                .setImageLoader(GlideImageLoader())
                //设置指示器位置（当banner模式中有指示器时）
                .setIndicatorGravity(BannerConfig.RIGHT)
                .start()
        head_hot.findViewById<Banner>(R.id.banner_head).setOnBannerListener(OnBannerListener {
            // The index is checked against the current bannerList before reading from it.
            if (it >= 0 && it < bannerList.size) {
                // Only entries whose video id is neither null nor empty open the video screen;
                // taps on other entries are ignored.
                if (bannerList[it]?.value?.videoId != null && bannerList[it]?.value?.videoId != "") {
                    val bundle = Bundle()
                    bundle.putString("id", bannerList[it]?.value?.videoId)
                    bundle.putString("channelId", channelId)
                    onStartActivityForResult(Intent(activity, VideoActivity::class.java).putExtras(bundle), BaseMsg.requestCode)
                }
            }
        })
    }

    fun onBannerAuto(isAuto: Boolean) {
        // Any exception from starting or stopping auto-play is swallowed, so visibility and
        // lifecycle calls never fail because of the banner.
        try {
            if (head_hot.findViewById<Banner>(R.id.banner_head) != null) {
                if (isAuto) {
                    head_hot.findViewById<Banner>(R.id.banner_head).startAutoPlay()
                } else {
                    head_hot.findViewById<Banner>(R.id.banner_head).stopAutoPlay()
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * position indexes hotList as last delivered. A programme is no video bean and its id is no
     * channel id, so the video screen gets only the video id and this fragment's channelId.
     */
    private val onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        val bean = hotList[position]
        val intent = Intent(activity, VideoActivity::class.java)
        intent.putExtra("id", bean.videoId)
        intent.putExtra("channelId", channelId)
        onStartActivityForResult(intent, BaseMsg.requestCode)
    }
}
