/*
 * Sets up a swipe-refresh container and a custom recycler view with a linear or grid layout
 * manager. After each load it ends the refresh and load-more indicators and shows either the
 * normal empty layout or the network-error layout. The constructor stores the four references that
 * every other method reads. The setup methods style the views from them, and notifyDataSetChanged
 * handles the outcome of a finished load. setEmptyView is shared by both outcomes and shows a view
 * only while the adapter holds zero items.
 */
package com.obdalia

import android.content.Context
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.obdalia.MyRecyclerview.MyBaseAdapter
import com.obdalia.MyRecyclerview.MyRecyclerView
import com.obdalia.MyRecyclerview.MySwipeRefreshLayout

open class RecyclerViewUtils   {
    var context: Context?
    var mSwipeRefreshLayout: MySwipeRefreshLayout?
    var mRecyclerView: MyRecyclerView?
    var mAdapter: MyBaseAdapter?
   var limit:Int=10
    constructor (context: Context,mSwipeRefreshLayout: MySwipeRefreshLayout?,mRecyclerView: MyRecyclerView,mAdapter: MyBaseAdapter){
        this.context=context
        this.mSwipeRefreshLayout=mSwipeRefreshLayout
        this.mRecyclerView=mRecyclerView
        this.mAdapter=mAdapter
    }

    /**
     * Returns the swipe layout as the outer container, so it is null when none was passed to the
     * constructor.
     */
    fun getContentView(): ViewGroup?{
return mSwipeRefreshLayout
    }

    fun setRecyclerView(){
        // Defaults to vertical orientation, with android.R.color.black passed as the color
        // resource id.
        setRecyclerView(LinearLayoutManager.VERTICAL,android.R.color.black)
    }

    /**
     * Does nothing when mRecyclerView is null; the swipe styling runs only when a swipe layout
     * exists, and color must be a color resource id because it goes to setColorSchemeResources.
     */
    fun setRecyclerView( orientation:Int,color:Int){
        if(mRecyclerView!=null) {
            var mLayoutManager = LinearLayoutManager(context);
            if(mSwipeRefreshLayout!=null){
                mSwipeRefreshLayout?.setColorSchemeResources(color);
                mSwipeRefreshLayout?.setSize(MySwipeRefreshLayout.DEFAULT)
                mSwipeRefreshLayout?.setProgressBackgroundColor(android.R.color.white);
                // Start offset is minus 40 dp and end offset 60 dp, both converted to pixels
                // through DensityUtil.dip2px.
                mSwipeRefreshLayout?.setProgressViewOffset(false, -DensityUtil.dip2px(this.context, 40f), DensityUtil.dip2px(this.context, 60f));
                mSwipeRefreshLayout?.setProgressViewEndTarget(false, DensityUtil.dip2px(this.context, 60f));
            }

            mLayoutManager.orientation = orientation

            mLayoutManager.isSmoothScrollbarEnabled = true;
            mLayoutManager.isAutoMeasureEnabled = true;
            mRecyclerView?.setLayoutManager(mLayoutManager);
            mRecyclerView?.setHasFixedSize(true);
            mRecyclerView?.setItemAnimator(MyRecyclerView.ItemType.FadeInLeft)
            mRecyclerView?.setLoadingMoreProgressStyle(28);


            if (mRecyclerView?.materialProgressView != null) {
                mRecyclerView?.materialProgressView?.setColorSchemeResources(color);
            }

            // Any exception from setGoogleRefresh, including one with a null swipe layout, is
            // swallowed so that load-more is still enabled below.
            try{
                mRecyclerView?.setGoogleRefresh(true,mSwipeRefreshLayout)

            }catch (e: Exception) { }


         mRecyclerView?.setLoadingMoreEnabled(true);
        }
    }


    /**
     * Variant with no swipe-refresh styling, no setGoogleRefresh and no auto-measure setting.
     */
    fun setRecyclerView(isNestedScrollView:Boolean, orientation:Int,color:Int){
        if(mRecyclerView!=null) {
            var mLayoutManager = LinearLayoutManager(context);

            mLayoutManager.orientation = orientation

            mLayoutManager.isSmoothScrollbarEnabled = true;
            mRecyclerView?.setLayoutManager(mLayoutManager);
            mRecyclerView?.setHasFixedSize(true);
            // Nested scrolling is turned off when isNestedScrollView is true.
            mRecyclerView?.isNestedScrollingEnabled=!isNestedScrollView
            mRecyclerView?.setItemAnimator(MyRecyclerView.ItemType.FadeInLeft)
            mRecyclerView?.setLoadingMoreProgressStyle(28);


            if (mRecyclerView?.materialProgressView != null) {
                mRecyclerView?.materialProgressView?.setColorSchemeResources(color);
            }

         mRecyclerView?.setLoadingMoreEnabled(true);
        }
    }


    /**
     * Does nothing unless both the swipe layout and the recycler view exist; here setGoogleRefresh
     * is not guarded by a try block.
     */
    fun setRecyclerViewGrid(spanCount:Int,color:Int){
        if(mSwipeRefreshLayout!=null&&mRecyclerView!=null) {
            var mLayoutManager = GridLayoutManager(context,spanCount);
            mSwipeRefreshLayout?.setColorSchemeResources(color);
            mSwipeRefreshLayout?.setSize(MySwipeRefreshLayout.DEFAULT)
            mSwipeRefreshLayout?.setProgressBackgroundColor(android.R.color.white);
            mSwipeRefreshLayout?.setProgressViewOffset(false, -DensityUtil.dip2px(this.context, 40f), DensityUtil.dip2px(this.context, 60f));
            mSwipeRefreshLayout?.setProgressViewEndTarget(false, DensityUtil.dip2px(this.context, 60f));
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL

            mLayoutManager.isSmoothScrollbarEnabled = true;
            mLayoutManager.isAutoMeasureEnabled = true;
            mRecyclerView?.setLayoutManager(mLayoutManager);
            mRecyclerView?.setHasFixedSize(true);
            mRecyclerView?.setItemAnimator(MyRecyclerView.ItemType.FadeInLeft)
            mRecyclerView?.setLoadingMoreProgressStyle(28);


            if (mRecyclerView?.materialProgressView != null) {
                mRecyclerView?.materialProgressView?.setColorSchemeResources(color);
            }

            mRecyclerView?.setGoogleRefresh(true,mSwipeRefreshLayout)

            mRecyclerView?.setLoadingMoreEnabled(true);
        }
    }


    /**
     *
     * @param count listSize
     * @param nomore    没有更多条数了文本
     * @param emptyView  空布局
     * @param emptyView_network  网络出错布局
     * @param timeout 是否网络出错
     *
     */
    fun notifyDataSetChanged(count: Int, nomore:  String,
                             timeout: Boolean,  emptyView:  View?,  emptyView_network:  View?) {
        // Both pull-refresh and load-more states are closed first, whatever the result of the
        // load.
        this.mRecyclerView?.refreshComplete();
        this.mSwipeRefreshLayout?.setRefreshing(false,500);

        this.mRecyclerView?.loadMoreComplete();


        // Example: count 4 with limit 10 and no timeout marks the end of the list; a timed-out
        // load never does, whatever its count.
        if (count < limit&&!timeout) {
            this.mRecyclerView?.noMoreLoading(nomore);
        }

        // The adapter is notified before setEmptyView runs, because setEmptyView decides from the
        // adapter's itemCount.
        this.mAdapter?.notifyDataSetChanged();
        if (timeout) {
            this.setEmptyView(emptyView_network);

            // A click on the error view starts the refresh indicator, unless that view is a
            // NestedScrollView. Each timed-out call sets the listener again, replacing the earlier
            // one.
            if(emptyView_network !is NestedScrollView&&emptyView_network!=null) {
                emptyView_network.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if(mSwipeRefreshLayout!=null) {
                            mSwipeRefreshLayout?.setRefreshing(true);
                        }
                    }
                });
            }
            // Only one of the two empty layouts stays visible: the one matching the outcome.
            if (emptyView != null) {
                emptyView.visibility = View.GONE
                ;
            }
        } else {
            this.setEmptyView(emptyView);
            if (emptyView_network != null) {
                emptyView_network.visibility = View.GONE
            }
        }
    }


    /**
     * A null view is ignored. With zero items the view is shown, and its top margin becomes the
     * sum of the header heights, e.g. headers of 120 and 80 px give 200. Its layout params must be
     * RelativeLayout.LayoutParams for the cast to succeed.
     */
    fun setEmptyView(v: View?) {

            if(v!=null) {
                if (mAdapter?.itemCount == 0) {
                    v?.visibility = View.VISIBLE
                    var headers_height = 0;
                    if (mRecyclerView != null && mRecyclerView?.headerViews != null) {
                        for (headerView in mRecyclerView?.headerViews!!) {
                            headers_height += ((headerView?.height)!!).toInt()

                        }
                    }
                    val para1 = v?.layoutParams as RelativeLayout.LayoutParams;
                    para1.topMargin = headers_height;
                } else {
                    v?.visibility = View.GONE;
                }
            }
    }
}
