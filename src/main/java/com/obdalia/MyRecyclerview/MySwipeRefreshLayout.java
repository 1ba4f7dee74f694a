/*
 * Wraps the support-library swipe refresh layout so that one custom listener hears both user
 * swipes and refreshes started from code. Setting the custom listener also registers the layout
 * itself as the base listener, and its onRefresh forwards to the custom one. Calling
 * setRefreshing(true) also notifies that listener, and the delayed overload posts that same call.
 */
package com.obdalia.MyRecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class MySwipeRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener  {
    public OnMyRefreshListener mOnMyRefreshListener;

    @Override
    public void onRefresh() {
        if (mOnMyRefreshListener != null) {
            mOnMyRefreshListener.onRefresh();
        }
    }
    public interface OnMyRefreshListener {
        void onRefresh();
    }

    public void setOnMyRefreshListener(OnMyRefreshListener onMyRefreshListener) {
        this.mOnMyRefreshListener = onMyRefreshListener;
        // The custom listener is reached only once this setter has run; before that, swipes have
        // no listener to forward to.
        super.setOnRefreshListener(this);
    }
    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Starting a refresh from code also notifies the listener
        if (refreshing && mOnMyRefreshListener != null) {
            mOnMyRefreshListener.onRefresh();
        }
    }

    /**
     * The one-argument call runs after delayMillis, so the listener fires then when refreshing is
     * true.
     */
    public void setRefreshing(final boolean refreshing,long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                MySwipeRefreshLayout.this.setRefreshing(refreshing);
            }
        }, delayMillis);
    }
}
