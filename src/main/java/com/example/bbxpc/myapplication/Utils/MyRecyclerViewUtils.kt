/*
 * Wraps the library RecyclerViewUtils so callers pass only an item count and a timeout flag. Each
 * notifyDataSetChanged overload adds the fixed "no more" text and fills in any empty-state view
 * the caller left out by looking it up inside the swipe-refresh layout. The two-argument form
 * looks up both the empty-data and the network-error layouts. The three-argument form looks up
 * only the network one, and the four-argument form forwards everything as given.
 */
package com.example.bbxpc.myapplication.Utils

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.example.bbxpc.myapplication.R
import com.obdalia.MyRecyclerview.MyBaseAdapter
import com.obdalia.MyRecyclerview.MyRecyclerView
import com.obdalia.MyRecyclerview.MySwipeRefreshLayout
import com.obdalia.RecyclerViewUtils

class MyRecyclerViewUtils : RecyclerViewUtils {
    /**
     * @param context
     * @param mSwipeRefreshLayout
     * @param mRecyclerView
     * @param mAdapter
     * @param limit               判断是否有下一页的item数
     */
    constructor(
        context: Context,
        mSwipeRefreshLayout: MySwipeRefreshLayout,
        mRecyclerView: MyRecyclerView,
        mAdapter: MyBaseAdapter,
        limit: Int
    ) : super(
        context,
        mSwipeRefreshLayout,
        mRecyclerView,
        mAdapter
    ) {
        // Keeps the item count used to judge whether a next page exists; the four-argument
        // constructor does not set it here.
        this.limit = limit
    }

    /**
     * Unlike the first constructor, this one accepts a null swipe layout.
     */
    constructor(
        context: Context,
        mSwipeRefreshLayout: MySwipeRefreshLayout?,
        mRecyclerView: MyRecyclerView,
        mAdapter: MyBaseAdapter
    ) : super(
        context,
        mSwipeRefreshLayout,
        mRecyclerView,
        mAdapter
    )

    /**
     * With a null swipe layout, or one lacking these ids, the lookups produce null views and those
     * nulls are passed on.
     */
    fun notifyDataSetChanged(count: Int, timeout: Boolean) {
        super.notifyDataSetChanged(
            count,
            "没有更多了",
            timeout,
            mSwipeRefreshLayout?.findViewById<LinearLayout>(R.id.empty_data),
            mSwipeRefreshLayout?.findViewById<LinearLayout>(R.id.emptyview_network)
        )
    }

    /**
     * A caller-supplied empty-data view replaces the lookup, while the network-error view is still
     * found inside the swipe layout.
     */
    fun notifyDataSetChanged(count: Int, timeout: Boolean, empty_data: View?) {
        super.notifyDataSetChanged(
            count,
            "没有更多了",
            timeout,
            empty_data,
            mSwipeRefreshLayout?.findViewById<LinearLayout>(R.id.emptyview_network)
        )
    }

    fun notifyDataSetChanged(
        count: Int,
        timeout: Boolean,
        empty_data: View?,
        emptyview_network: View?
    ) {
        super.notifyDataSetChanged(count, "没有更多了", timeout, empty_data, emptyview_network)
    }
}
