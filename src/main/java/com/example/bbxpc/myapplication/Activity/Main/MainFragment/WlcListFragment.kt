/*
 * Shows one channel's page inside the main pager: a refreshable list of categories under a header
 * that holds an image banner and, on the WLC channel, a horizontal playlist. A pull-to-refresh
 * runs a chain of requests, banner, then recommended videos, then the first category page, because
 * each response handler in onNotifyData issues the next request. First-page replies are written to
 * per-channel caches, and initListView replays those caches when the view is built so the page can
 * fill without waiting on the network. The two page counters, offset_multi and offset_playlist,
 * are shared by the request and response code and go back to zero on each pull.
 */
package com.example.bbxpc.myapplication.Activity.Main.MainFragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.app.myapplication.Activity.Base.MyFragment
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.Activity.Main.MainActivity2
import com.example.bbxpc.myapplication.Activity.SearchActivity
import com.example.bbxpc.myapplication.Activity.VideoActivity
import com.example.bbxpc.myapplication.Adapter.MultiAdapter
import com.example.bbxpc.myapplication.Adapter.PlayListAdapter
import com.example.bbxpc.myapplication.Bean.Titles
import com.example.bbxpc.myapplication.DB.BannerDB
import com.example.bbxpc.myapplication.DB.ClassifyDB
import com.example.bbxpc.myapplication.DB.VideoListDB
import com.example.bbxpc.myapplication.Utils.MyRecyclerViewUtils
import com.example.bbxpc.myapplication.retrofit.model.BannerData.BannerData
import com.example.bbxpc.myapplication.retrofit.model.Categories.Categories
import com.example.bbxpc.myapplication.retrofit.model.VideoMulti.VideoMulti
import com.example.bbxpc.myapplication.retrofit.model.VideoRecommend.VideoRecommend
import com.example.bbxpc.myapplication.retrofit.model.VideosBean
import com.example.bbxpc.myapplication.widget.Banner
import com.example.bbxpc.myapplication.widget.Glide.GlideImageLoader
import com.obdalia.MyRecyclerview.MyBaseAdapter
import com.obdalia.MyRecyclerview.MyRecyclerView
import com.obdalia.MyRecyclerview.MySwipeRefreshLayout
import com.obdalia.retrofit.Msg.ObserverListener
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.garvebex.weight.ViewPager.NoScrollViewPager

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg
import com.example.bbxpc.myapplication.Bean.Channel
import com.example.bbxpc.myapplication.retrofit.Msg.Msg

/**
 * Registered as a click listener only for the search button, and only on the WLC channel.
 */
class WlcListFragment: MyFragment(), View.OnClickListener{
    /**
     * Resolved on first use from this page's position in the shared channel list, so getPosition()
     * must be valid by then; the value never changes afterwards.
     */
    private val channelId by lazy { Titles.list_Channels[getPosition()]._id }
    /**
     * Private and never assigned in this class, so it stays null for every request and cache key
     * below.
     */
    private var categoriesid:String ?=null
    private var list = ArrayList<Categories.CategoriesBean>()
    private var list_playlist = ArrayList<VideosBean>()
    private var list_banner = ArrayList<BannerData.BannersBean>()
    private val list_banner_url = ArrayList<String>()
    private val list_banner_titles = ArrayList<String>()
    init {
        setBundlePosition(getPosition())
    }
    var popview:PopupWindow? = null
    /**
     * Lazy, so getActivity() is read only on first use; the adapter is built over list, which the
     * cache and response handlers fill.
     */
    val mAdapter by lazy { MultiAdapter(getActivity() as Activity, list) }
    val mAdapter_playlist by lazy { PlayListAdapter(getActivity() as Activity, list_playlist) }
    /**
     * Both views are found through requireView(), so the first touch must come after the view
     * exists; initListView, run from onViewCreated, is that first touch.
     */
    val mMyRecyclerViewUtils by lazy {
        MyRecyclerViewUtils(this.requireContext(), this.requireView().findViewById<MySwipeRefreshLayout>(R.id.refreshLayout),
                this.requireView().findViewById<MyRecyclerView>(R.id.recyclerview), mAdapter)
    }

    /**
     * Bound to the playlist recycler inside head_Banner rather than the fragment's view, with no
     * swipe layout; playlist requests borrow mMyRecyclerViewUtils.limit as their page size.
     */
    val mPlayListRecyclerViewUtils by lazy {
        MyRecyclerViewUtils(this.requireContext(), null,head_Banner.findViewById(R.id.recyclerview_playlist), mAdapter_playlist)
    }
    /**
     * The cache key is channelId followed by categoriesid, or channelId alone when that is null;
     * being lazy, the key is fixed at first use.
     */
    val mVideoListDB by lazy { VideoListDB(channelId+(categoriesid?:"")) }
    val mBannerDB by lazy { BannerDB(channelId+(categoriesid?:"")) }
    val mClassifyDB by lazy { ClassifyDB(channelId+(categoriesid?:"")) }
    /**
     * Zero means the next reply of that kind is a first page; each successful reply adds one.
     */
    var offset_multi =0
    var offset_playlist =0

    override fun getMainView(): View? {
        // Inflated once and kept in mainview, so later calls return the same view tree.
        if (mainview == null) {
            mainview = inflater.inflate(R.layout.main_fashion_one, null)
            hide=false
        }
        return mainview
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Banner autoplay follows the pager's visibility hint, so a hidden page stops cycling
        // images.
        onBannerAuto(isVisibleToUser)

    }

    override fun onResume() {
        super.onResume()
        onBannerAuto(true)

    }
    override fun onPause() {
        super.onPause()
        onBannerAuto(false)

    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // only this channel shows the search header and the playlist
        if (channelId == Channel.WLC){
            this.requireView().findViewById<RelativeLayout>(R.id.layout_head_wlc).visibility=View.VISIBLE
            this.requireView().findViewById<RelativeLayout>(R.id.layout_left).visibility=View.GONE
            this.requireView().findViewById<RelativeLayout>(R.id.btn_search)?.setOnClickListener(this)
        }
        // Runs before the base onViewCreated, so the lists, listeners and cache replays are set up
        // before the base call.
        initListView()
        super.onViewCreated(view, savedInstanceState)
    }
    override fun initView(){
        super.initView()
        this.requireView().findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)?.setRefreshing(true,800)
    }
    override fun initLogin(){
        super.initLogin()
        this.requireView().findViewById<MySwipeRefreshLayout>(R.id.refreshLayout)?.setRefreshing(true)
    }
    override fun init(){
        super.init()
    }
    fun initListView() {
        mMyRecyclerViewUtils.setRecyclerView()
        if (channelId == Channel.WLC){
            initPlayListView()
        }
        this.requireView().findViewById<MyRecyclerView>(R.id.recyclerview)?.setLoadingListener(object :MyRecyclerView.LoadingListener{
            override fun onRefresh() {
                // Both counters return to zero so the banner, playlist and category replies that
                // follow are treated as first pages and replace the lists.
                offset_multi = 0
                offset_playlist = 0
                // Only the banner is requested here; its reply asks for the playlist, whose first
                // page in turn asks for the category list.
                super@WlcListFragment.getMRequestUtils().requestBanner(0,5,channelId,categoriesid)
                // The Deep channel with no category set also requests that channel's categories.
                if (channelId == Channel.Deep ) {
                    if (categoriesid ==null || categoriesid =="") {
                        super@WlcListFragment.getMRequestUtils().requestCategories(0,100,Channel.Deep)
                    }
                }
            }

            override fun onLoadMore() {
                // Load more skips banner and playlist and asks only for the next category page at
                // offset_multi.
                super@WlcListFragment.getMRequestUtils().requestVideoMulti(offset_multi,mMyRecyclerViewUtils.limit,channelId)
            }
        })
        this.requireView().findViewById<MyRecyclerView>(R.id.recyclerview)?.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : MyBaseAdapter.OnItemClickListener {
            override fun onItemClick(holder: MyBaseAdapter.BaseViewHolder?, view: View?, position: Int) {
                if (position < 0 || position >= list.size) {
                    return
                }
            }
        })
        // Replays cached banners, playlist and categories so stored data can show before any
        // network reply.
        Observable.just(mBannerDB.onReadAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object : Action1<List<BannerData.BannersBean>> {
                            override fun call(mList: List<BannerData.BannersBean>?) {
                                setBannerData(mList)
                            }
                        }
                )
        Observable.just(mVideoListDB.onReadAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object : Action1<MutableList<VideosBean>> {
                            override fun call(mList: MutableList<VideosBean>?) {
                                // Throws if the cache read returns null. A recreated view finds
                                // the rows already held and adds none again.
                                if (list_playlist.isEmpty()) this@WlcListFragment.list_playlist.addAll(mList!!)
                                notifyDataSetChanged_PlayList(offset_playlist == 0,list_playlist.size, false)
                            }
                        }
                )
        Observable.just(mClassifyDB.onReadAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object : Action1<List<Categories.CategoriesBean>> {
                            override fun call(mList: List<Categories.CategoriesBean>?) {
                                // As with the playlist, cached categories are added only into an
                                // empty list.
                                if (list.isEmpty()) this@WlcListFragment.list.addAll(mList!!)
                                // isDB is true, so no empty-data view is passed and an empty cache
                                // shows no placeholder; with offset_multi still zero this call
                                // also attaches the header.
                                notifyDataSetChanged(offset_multi == 0,this@WlcListFragment.list.size, false,true)

                            }
                        }
                )

    }
    /**
     * Called only for the WLC channel; pulling the playlist does nothing, and its load more asks
     * for the next recommended page at offset_playlist.
     */
    fun initPlayListView(){
        mPlayListRecyclerViewUtils.setRecyclerView(0,R.color.black)
        head_Banner.findViewById<MyRecyclerView>(R.id.recyclerview_playlist)?.adapter = mAdapter_playlist
        head_Banner.findViewById<MyRecyclerView>(R.id.recyclerview_playlist)?.setLoadingListener(object :MyRecyclerView.LoadingListener{
            override fun onRefresh() {
            }
            override fun onLoadMore() {
                super@WlcListFragment.getMRequestUtils().requestVideoRecommend(offset_playlist,mMyRecyclerViewUtils.limit,channelId, categoriesid,true)
            }
        })
    }
    /**
     * Inflated once on first use and shared by the banner and playlist code; it becomes the main
     * list's header at most once.
     */
    val head_Banner: View by lazy { inflater.inflate(R.layout.head_wlc,null) }


    /**
     * Cleared on the first first-page notify so addHeaderView runs only once per fragment
     * instance.
     */
    var isFirstHead = true
    fun setBannerData(list_banner: List<BannerData.BannersBean>?){
        // With no new banners the block is hidden only if nothing was shown before, so a failed
        // refresh leaves earlier banners on screen.
        if (list_banner==null || list_banner.isEmpty()){
            if(this.list_banner.isEmpty()){
                head_Banner.findViewById<RelativeLayout>(R.id.layout_banner).visibility=View.GONE
            }
            return
        }
        head_Banner.findViewById<RelativeLayout>(R.id.layout_banner).visibility=View.VISIBLE
        // A fresh list is needed before clearing: onNotifyData passes this.list_banner itself, and
        // clearing that same object would empty the argument before it is copied.
        this.list_banner = ArrayList()
        this.list_banner?.clear()
        this.list_banner?.addAll(list_banner)
        list_banner_url?.clear()
        list_banner_titles?.clear()
        // Builds URL and title lists in banner order; a missing cover or title becomes an empty
        // string so both lists keep one entry per banner.
        for (mBannersBean in list_banner){
            list_banner_url!!.add((mBannersBean?.cover?:""))
            list_banner_titles!!.add((mBannersBean?.title?:""))
        }
        setBanner()

    }
    fun setBanner(){
        // Without a banner view in the header, the whole banner block is hidden.
        if (head_Banner.findViewById<Banner>(R.id.banner)==null){
            head_Banner.findViewById<RelativeLayout>(R.id.layout_banner).visibility=View.GONE
            return
        }
        head_Banner.findViewById<RelativeLayout>(R.id.layout_banner).visibility=View.VISIBLE
        head_Banner.findViewById<Banner>(R.id.banner)?.setBannerStyle(5)
        head_Banner.findViewById<Banner>(R.id.banner)?.setImageLoader(GlideImageLoader())
        head_Banner.findViewById<Banner>(R.id.banner)?.setImages(list_banner_url)
        head_Banner.findViewById<Banner>(R.id.banner)?.setBannerAnimation(Transformer.Default)
        head_Banner.findViewById<Banner>(R.id.banner)?.setBannerTitles(list_banner_titles)
        head_Banner.findViewById<Banner>(R.id.banner)?.isAutoPlay(true)
        head_Banner.findViewById<Banner>(R.id.banner)?.setDelayTime(3000)
        head_Banner.findViewById<Banner>(R.id.banner)?.setIndicatorGravity(7)
        head_Banner.findViewById<Banner>(R.id.banner)?.start()
        // The listener reads the list_banner field at click time, so it sees the latest banners,
        // and checks the index against that list first.
        head_Banner.findViewById<Banner>(R.id.banner)?.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                if (position < 0 || position >= list_banner.size) {
                    return
                }
                // Only a banner whose value carries a non-empty videoId opens VideoActivity,
                // passing that id and the banner's channelId.
                if (list_banner!=null && list_banner.get(position)!=null && list_banner.get(position)!!.value!=null && list_banner[position].value!!.videoId!=null && list_banner[position].value!!.videoId!=""  ){
                    onStartActivityForResult(Intent(getActivity(), VideoActivity::class.java).putExtras(Bundle().apply {
                        this.putString("id",list_banner.get(position).value!!.videoId)
                        this.putString("channelId",list_banner.get(position)?.channelId)
                    }),BaseMsg.requestCode)
                }
            }

        })

    }
    fun onBannerAuto(isAuto:Boolean){
        // Any exception from finding or driving the banner is swallowed, so these lifecycle hooks
        // never fail here; touching head_Banner may inflate it.
        try {

            if (head_Banner.findViewById<Banner>(R.id.banner)!=null){
                if (isAuto)
                    head_Banner.findViewById<Banner>(R.id.banner)?.startAutoPlay()
                else head_Banner.findViewById<Banner>(R.id.banner)?.stopAutoPlay()
            }
        }catch (E:Exception){

        }

    }

    override fun onNotifyData(status: ObserverListener.STATUS, type: String, mobject: Any) {
        // drop results while this page is not the visible one
        if ((getActivity() is MainActivity2) && ((getActivity() as MainActivity2).findViewById<NoScrollViewPager>(R.id.viewPager).currentItem != getPosition() )  ){
            setInitView(false)
            this.requireView().findViewById<MySwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
            return
        }
        // Replies are dropped the same way while the pager is sliding.
        if ((getActivity() is MainActivity2) && ((getActivity() as MainActivity2).isViewPageSlide) ){
            setInitView(false)
            this.requireView().findViewById<MySwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
            return
        }
        when (type) {
            Msg.VIDEORECOMMEND -> {
                // Issued before the failure check, so a failed first playlist page still moves on to
                // the multi list; a later playlist page asks for nothing more.
                if (offset_playlist == 0) super.getMRequestUtils().requestVideoMulti(offset_multi,mMyRecyclerViewUtils.limit,channelId)
                // On failure the playlist notify gets zero items, marked overtime only for ERROR;
                // offset_playlist stays put, so the same page is asked for again.
                if (super.getMRequestUtils().isDataFail(status)) {
                    this.notifyDataSetChanged_PlayList(offset_playlist == 0,0, status == ObserverListener.STATUS.ERROR)
                    return
                }
                val mVideoRecommend = mobject as VideoRecommend
                // A refresh reply replaces the playlist and overwrites its cache; later pages are
                // only appended and not cached.
                if (mVideoRecommend.isRefresh) {
                    list_playlist.clear()
                    mVideoListDB.onWrite(mVideoRecommend.videos,mVideoRecommend.isRefresh)

                }


                val list_data = ArrayList<VideosBean>()

                // A null video list adds nothing yet still counts as a page: notify gets zero and
                // the counter still advances.
                if ( mVideoRecommend.videos!=null) {
                    list_data.addAll(mVideoRecommend.videos)
                    this.list_playlist?.addAll(list_data)
                }
                this.notifyDataSetChanged_PlayList(offset_playlist == 0,list_data.size, false)
                this.offset_playlist += 1
            }
            Msg.VideoMulti ->  {
                // Set on every category reply, failed or not.
                setFirstLoadFinish(true)
                // On failure offset_multi stays put, and the empty-data view is offered; overtime
                // is set only for ERROR.
                if (super.getMRequestUtils().isDataFail(status)){
                    this.notifyDataSetChanged(offset_multi == 0,0, status == ObserverListener.STATUS.ERROR,false)
                    return
                }
                val mVideoMulti = mobject as VideoMulti

                // A refresh reply replaces the category list and its cache; later pages are only
                // appended.
                if (mVideoMulti.isRefresh){
                    list!!.clear()
                    mClassifyDB.onWrite(mVideoMulti.categories,mVideoMulti.isRefresh)
                }
                val list_data = ArrayList<Categories.CategoriesBean>()
                if (mVideoMulti?.categories!=null){
                    list_data!!.addAll(mVideoMulti.categories)
                    this.list?.addAll(list_data)
                }
                this.notifyDataSetChanged(offset_multi == 0,list_data.size, false,false)
                // Example: after a pull, the banner reply requests playlist page 0; that reply,
                // seeing offset_playlist 0, requests category page 0 and moves offset_playlist to
                // 1; the category reply moves offset_multi to 1, so the next load more asks for
                // page 1.
                this.offset_multi += 1
            }
           Msg.BANBER -> {
                // Requested before the failure check, so a failed banner still lets the chain go
                // on to the playlist; after a pull offset_playlist is zero here.
                super.getMRequestUtils().requestVideoRecommend(offset_playlist,mMyRecyclerViewUtils.limit,channelId, categoriesid,true)
                if (super.getMRequestUtils().isDataFail(status)) {
                    setBannerData(null)
                    return
                }
               val mBannerData = mobject as BannerData
               // Cleared first, so a reply with no banners leaves the field empty and
               // setBannerData(null) then hides the banner block.
               this.list_banner?.clear()
               var list_data = ArrayList<BannerData.BannersBean>()
               if (mBannerData?.banners!=null){
                   list_data!!.addAll(mBannerData.banners)
                   this.list_banner?.addAll(list_data)
                   // Only a non-null banner list is cached, always as a full replacement.
                   mBannerDB.onWrite(list_banner, true)
                   setBannerData(list_banner)
                   return
               }else{
                   setBannerData(null)
                   return
               }
           }
        }


    }

    /**
     * The first call with isRefresh true attaches head_Banner as the list header; isDB decides
     * whether the empty-data view is handed over, with null used for cache replays.
     */
    fun notifyDataSetChanged(isRefresh:Boolean,count: Int, overtime:Boolean, isDB:Boolean) {
        if (isRefresh && isFirstHead){
            isFirstHead =false
            this@WlcListFragment.requireView().findViewById<MyRecyclerView>(R.id.recyclerview)?.addHeaderView(head_Banner)
        }
        mMyRecyclerViewUtils.notifyDataSetChanged(count, overtime,if (isDB)null else this@WlcListFragment.requireView().findViewById<LinearLayout>(R.id.empty_data))

    }
    /**
     * Does nothing outside the WLC channel; the playlist title shows only while the playlist
     * adapter holds data.
     */
    fun notifyDataSetChanged_PlayList(isRefresh:Boolean,count: Int, overtime:Boolean) {

        if (channelId == Channel.WLC){
            mPlayListRecyclerViewUtils?.notifyDataSetChanged(count, overtime,null,null)
            if (mAdapter_playlist?.getDatas()==null ||mAdapter_playlist.getDatas().isEmpty()){
                head_Banner.findViewById<RelativeLayout>(R.id.head_playlist).findViewById<TextView>(R.id.tv_title)?.visibility=View.GONE
            }else{
                head_Banner.findViewById<RelativeLayout>(R.id.head_playlist).findViewById<TextView>(R.id.tv_title)?.visibility=View.VISIBLE

            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // Opens search scoped to this page's channel through the search_channelId extra.
            com.garvebex.fashionworld.R.id.btn_search -> {
                val intent = Intent(getActivity(), SearchActivity::class.java).putExtra("search_channelId", channelId)
                onStartActivity(intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
