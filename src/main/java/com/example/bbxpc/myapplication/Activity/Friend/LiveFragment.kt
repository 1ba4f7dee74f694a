/*
 * Shows live videos as a vertically paged, animated stack, first from the LiveDB cache and then
 * from the network. onViewCreated sets up the pager, its page transformer and its page listener,
 * then loads the cache. A pull to refresh calls requestLive, and the reply comes back through
 * onNotifyData as Msg.LIVE. Both paths fill list_live in place and call notifyDataSetChanged,
 * which builds a new DummyAdapter over that same list and picks what the error layout shows.
 * DummyAdapter reads list_live by reference, so it must be refilled before the adapter is rebuilt.
 */
package com.example.bbxpc.myapplication.Activity.Friend

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.app.myapplication.Activity.Base.MyFragment
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.Activity.Main.MainActivity2
import com.example.bbxpc.myapplication.Activity.VideoActivity2
import com.example.bbxpc.myapplication.Adapter.Live.PlaceholderFragment
import com.example.bbxpc.myapplication.DB.LiveDB
import com.example.bbxpc.myapplication.Utils.UserUtils
import com.example.bbxpc.myapplication.retrofit.model.Live.Live
import com.example.bbxpc.myapplication.retrofit.model.VideosBean
import com.obdalia.MyRecyclerview.MySwipeRefreshLayout
import com.obdalia.myutils.Network.NetUtil
import com.obdalia.retrofit.Msg.ObserverListener
import com.garvebex.weight.ViewPager.NoScrollViewPager
import com.garvebex.weight.ViewPager.VerticalViewPager

import java.io.Serializable

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import com.example.bbxpc.myapplication.retrofit.Msg.Msg

/**
 * 现场话题
 *
 */
class LiveFragment : MyFragment(), View.OnClickListener, MySwipeRefreshLayout.OnMyRefreshListener {

    var mDummyAdapter: DummyAdapter? = null
    /**
     * Created on first use, so the cache named "live" is opened only when onViewCreated first
     * reads it.
     */
    val mLiveDB: LiveDB by lazy {
        LiveDB("live")
    }
    private var channelId: String? = null
    private var categoriesid: String? = null
    /**
     * DummyAdapter holds this same list instance, so it is cleared and refilled in place and never
     * replaced.
     */
    var list_live: ArrayList<VideosBean> = ArrayList()

    fun setChannelId(channelId: String?) {
        this.channelId = channelId
    }

    fun setCategoriesId(categoriesid: String?) {
        this.categoriesid = categoriesid
    }

    /**
     * The layout is inflated only on the first call; later calls return the cached mainview.
     */
    override fun getMainView(): View? {
        if (mainview == null) {
            mainview = inflater.inflate(R.layout.main_live, null)
            hide = false
        }
        return mainview
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        var mFragmentManager = childFragmentManager
        // The adapter is made here while list_live is still empty; the cache read below rebuilds
        // it once data is present.
        mDummyAdapter = DummyAdapter(mFragmentManager, flayout?.findViewById<VerticalViewPager>(R.id.verticalviewpager)!!, list_live)
        flayout?.findViewById<VerticalViewPager>(R.id.verticalviewpager)?.adapter = mDummyAdapter
        // Keeps every page alive, so the transformer can style each one. An empty list gives a
        // limit of 0 here.
        flayout?.findViewById<VerticalViewPager>(R.id.verticalviewpager)?.offscreenPageLimit = list_live.size
        // Negative, so each page at or above the current one is pulled upward by up to 180dp.
        val mOffset = (-activity!!.resources.getDimension(R.dimen.DIMEN_180DP)).toFloat()

        flayout?.findViewById<VerticalViewPager>(R.id.verticalviewpager)?.setPageTransformer(false, object : ViewPager.PageTransformer {


            // A page at position in [0,1) is the current page leaving or the next page arriving.
            // Position 1 or more is a page further down the stack.
            override fun transformPage(view: View, position: Float) {
                val pageHeight = view.height
                if (position < 1) {
                    // Moves the page up in step with how far it has gone. At position 0.5 it moves
                    // up 90dp.
                    view.translationY = mOffset * (position)
                    if (position >= 0) {
                        view.findViewById<TextView>(R.id.tv_time).alpha = (1 - position)
                        // Scales the picture from 1.2 at position 0 down to 1.0 at position 1. At
                        // 0.5 it is 1.1.
                        view.findViewById<ImageView>(R.id.iv_picture).scaleX = (1 + (1 - position) * 0.2).toFloat()
                        view.findViewById<ImageView>(R.id.iv_picture).scaleY = (1 + (1 - position) * 0.2).toFloat()
                        var id = view.findViewById<TextView>(R.id.tv_sign).text.toString().trim()
                        var live_content_offset: Float
                        // tv_sign's text is compared with the last index of list_live, so the last
                        // page gets the smaller 120dp inset and the others get 300dp.
                        if (id == (list_live.size - 1).toString()) {
                            live_content_offset = pageHeight - activity!!.resources.getDimension(R.dimen.DIMEN_120DP)
                        } else {
                            live_content_offset = pageHeight - activity!!.resources.getDimension(R.dimen.DIMEN_300DP)
                        }
                        // At position 0 the content block moves down by the full offset; at
                        // position 1 it sits at 0.
                        view.findViewById<RelativeLayout>(R.id.layout_live_content).translationY = (1 - position) * live_content_offset
                    }
                } else {
                    // At position 1 this gives mOffset, which is -180dp. At position 2 it gives
                    // -180dp + 90dp - pageHeight. Each further step adds 90dp and takes away one
                    // pageHeight.
                    view.translationY = (mOffset + (position - 1) * (-mOffset / 2) + (-pageHeight * (position - 1)))
                }
            }
        })
        flayout?.findViewById<VerticalViewPager>(R.id.verticalviewpager)?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Pull to refresh works only on the first page. On other pages it is turned off, but
            // not while a refresh is running, so a running refresh can finish.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    flayout?.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)?.isEnabled = true
                } else {
                    if (flayout?.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing != true)
                        flayout?.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)?.isEnabled = false
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Fills the pager from the cache first. Passing true keeps the error layout hidden even
        // when the cache is empty.
        Observable.just(mLiveDB.onReadAll()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Action1<List<VideosBean>> {
            override fun call(mList: List<VideosBean>?) {
                list_live.clear()
                if (mList != null) {
                    list_live.addAll(mList)

                }
                notifyDataSetChanged(true)
            }
        })
        // The base class runs only after the pager and its listeners are in place.
        super.onViewCreated(view, savedInstanceState)
    }


    override fun initView() {
        super.initView()
        flayout?.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)?.setOnMyRefreshListener(this)
        // Shows the spinner at once; onNotifyData turns it off when a Msg.LIVE reply comes.
        flayout?.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = true
    }

    override fun init() {
        super.init()
    }

    override fun onClick(v: View?) {}

    override fun onRefresh() {
        // Requests up to 500 items from offset 0. The result comes back through onNotifyData.
        mRequestUtils.requestLive(0, 500)
    }

    /**
     * isDB is true when the list came from the cache. Then an empty list hides the error layout,
     * because a network reply may still come.
     */
    fun notifyDataSetChanged(isDB: Boolean) {
        try {
            var mFragmentManager = childFragmentManager
            // If the pager is missing, the !! throws and the catch ignores it, so the old adapter
            // stays.
            mDummyAdapter = DummyAdapter(mFragmentManager, flayout?.findViewById<VerticalViewPager>(R.id.verticalviewpager)!!, list_live)
            flayout?.findViewById<VerticalViewPager>(R.id.verticalviewpager)?.adapter = mDummyAdapter
            flayout?.findViewById<VerticalViewPager>(R.id.verticalviewpager)?.offscreenPageLimit = list_live.size
        } catch (e: Exception) {
        }

        if (list_live!!.isNotEmpty()) {
            view!!.findViewById<RelativeLayout>(R.id.layout_error).visibility = View.GONE

        } else if (isDB) {
            view!!.findViewById<RelativeLayout>(R.id.layout_error).visibility = View.GONE
        } else {
            view!!.findViewById<RelativeLayout>(R.id.layout_error).visibility = View.VISIBLE
            // With a network, empty means the server had no data; without one, the layout gets a
            // white background and a no-network message.
            if (NetUtil.isNetworkAvailable(activity)) {
                view!!.findViewById<ImageView>(R.id.iv_nodata).setImageDrawable(activity!!.resources.getDrawable(R.mipmap.pic_kongye_shuju))
                view!!.findViewById<TextView>(R.id.tv_error).text = activity!!.getString(R.string.not_data)
            } else {
                view!!.findViewById<RelativeLayout>(R.id.layout_error).setBackgroundColor(activity!!.resources.getColor(R.color.white))
                view!!.findViewById<ImageView>(R.id.iv_nodata).setImageDrawable(activity!!.resources.getDrawable(R.mipmap.pic_nonetwork))
                view!!.findViewById<TextView>(R.id.tv_error).text = activity!!.getString(R.string.no_network)
            }
        }
    }

    override fun onNotifyData(status: ObserverListener.STATUS, type: String, mobject: Any) {
        if (activity is MainActivity2) {
            // While the host pager is sliding and this fragment is not its current page, the
            // message is dropped and the view is marked for init instead.
            if ((activity as MainActivity2).findViewById<NoScrollViewPager>(R.id.viewPager).currentItem != position && (activity as MainActivity2).isViewPageSlide) {
                setInitView(false)
                return
            }
        }
        when (type) {
            Msg.LIVE -> {
                flayout?.findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                // Set whether or not the request failed.
                firstLoadFinish = true
                if (!mRequestUtils.isDataFail(status)) {
                    // On success the cache is cleared first. If loopVideos is null, both the cache
                    // and list_live end up empty.
                    mLiveDB.onDelete()
                    var mLive = mobject as Live
                    list_live.clear()
                    if (mLive.loopVideos != null) {
                        var list_data = mLive.loopVideos
                        list_live.addAll(list_data)
                        // The new list replaces the cache, so the next onViewCreated shows this
                        // data.
                        mLiveDB.onWrite(list_live, true)
                    }
                }
                // After a failure too: with nothing cached the no-data or no-network view shows.
                notifyDataSetChanged(false)
            }
            else -> {
            }
        }

    }

    /**
     * Builds the pager's pages from list_live and handles taps on them through
     * PlaceholderFragment's click listener.
     */
    inner class DummyAdapter(fm: FragmentManager, mVerticalViewPager: VerticalViewPager, list_live: List<VideosBean>) : FragmentPagerAdapter(fm), PlaceholderFragment.OnLiveClickListenner {
        var mPlaceholderFragment: PlaceholderFragment
        var mVerticalViewPager: VerticalViewPager = mVerticalViewPager
        var list_live:List<VideosBean> = list_live
        init {
            // One PlaceholderFragment serves only as a factory through newInstance, and it reports
            // taps back to this adapter.
            mPlaceholderFragment = PlaceholderFragment()
            mPlaceholderFragment.setOnLiveClickListenner(this)
        }


        override fun getItem(position: Int): Fragment {
            // Each page gets its video and its index. The index is what onLiveClick later
            // receives.
            return mPlaceholderFragment.newInstance(list_live!![position], position)
        }

        override fun getCount(): Int {
            return list_live!!.size
        }

        // A page is named by its video and place, so a page whose video changed is made anew.
        override fun getItemId(position: Int): Long {
            return "${list_live[position]._id}:$position".hashCode().toLong()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return null
        }

        /**
         * Tapping a page other than the current one moves the pager forward by one page. Tapping
         * the current page opens the video, but only when the login check passes.
         */
        override fun onLiveClick(position: Int) {
            val databean = list_live?.get(position)
            if (databean != null) {
                if (position != mVerticalViewPager.currentItem) {
                    mVerticalViewPager.setCurrentItemInternal(mVerticalViewPager.currentItem + 1, true, false, 1000)
                } else {
                    if (UserUtils.isLoginJump(context)) {
                        val mBundle = Bundle()
                        try {
                            // If the cast throws, the rest of the bundle is not filled, but the
                            // activity still starts.
                            mBundle.putSerializable("live_video", databean as Serializable)
                            mBundle.putString("id", databean._id)
                            mBundle.putString("channelId", databean.channelId)
                        } catch (e: Exception) {
                        }

                        activity!!.startActivity(Intent(activity, VideoActivity2::class.java).putExtras(mBundle))
                        // Passing 0 for both animations opens the video screen without a
                        // transition.
                        activity!!.overridePendingTransition(0, 0)
                    }
                }
            }
        }

    }
}
