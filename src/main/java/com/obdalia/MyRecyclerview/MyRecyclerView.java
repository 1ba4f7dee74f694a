/*
 * Wraps whatever adapter is set in WrapAdapter, which shows header views first, then the real
 * items, then one footer row, so the caller's adapter keeps its own positions. The footer row
 * always exists; only its text and visibility change. Loading at the end of the list is a small
 * state machine: onScrollStateChanged sets loadingData and calls onLoadMore, loadMoreComplete
 * clears it, and noMoreLoading stops further calls until refreshComplete. Pull-to-refresh comes
 * from a separate MySwipeRefreshLayout that forwards to the same listener.
 */
package com.obdalia.MyRecyclerview;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header views and a load-more footer: scrolling to the end asks the listener
 * for more until noMoreLoading; a pull on the swipe layout given to setGoogleRefresh asks it to
 * refresh.
 */
public class MyRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public enum ItemType {
        FadeInLeft
    }

    /**
     * Each header gets type −1000 plus its index and the footer gets −1, so the wrapped adapter's
     * own types must avoid −1 and the range from −1000 up to −1000 plus the header count.
     */
    private static final int TYPE_FOOTER = -1, TYPE_HEADER = -1000;
    private final List<View> headerViews = new ArrayList<>();
    private final TextView footer;
    private LoadingListener loadingListener;
    private MySwipeRefreshLayout refreshLayout;
    /**
     * loadingData is true from onLoadMore until loadMoreComplete, and noMore is true from
     * noMoreLoading until refreshComplete; either one blocks further loading.
     */
    private boolean loadingMoreEnabled = true, loadingData, noMore;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        footer.setPadding(0, 24, 0, 24);
        footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setVisibility(GONE);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // getAdapter returns the wrapper, so a header added after setAdapter still shows, because
        // the list rebinds.
        if (getAdapter() != null)
            getAdapter().notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public List<View> getHeaderViews() {
        return headerViews;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setGoogleRefresh(boolean enabled, MySwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        if (enabled && refreshLayout != null)
            refreshLayout.setOnMyRefreshListener(() -> {
                // The listener is looked up at the time of the pull, so setLoadingListener may be
                // called before or after this.
                if (loadingListener != null)
                    loadingListener.onRefresh();
            });
    }

    public MySwipeRefreshLayout getMaterialProgressView() {
        return refreshLayout;
    }

    public void setItemAnimator(ItemType type) {
        setItemAnimator(new DefaultItemAnimator());
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void refreshComplete() {
        // Clearing noMore lets end-of-list loading start again after a refresh; loadingData is
        // left unchanged.
        noMore = false;
        footer.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        loadingData = false;
        footer.setVisibility(GONE);
    }

    public void noMoreLoading(String text) {
        // loadingData is not cleared here, so loadMoreComplete is still needed to end a load that
        // ran out of data.
        noMore = true;
        footer.setText(text);
        footer.setVisibility(VISIBLE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The caller's adapter is never set directly; getAdapter later returns the wrapper.
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Loading is checked only when a scroll comes to rest, and never while a load is running
        // or after noMoreLoading.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingData || noMore)
            return;
        LayoutManager manager = getLayoutManager();
        // Example with 2 headers and 10 items: the count is 13 (headers at 0–1, items at 2–11,
        // footer at 12), so loading starts once position 11 or 12 is visible. The count test
        // requires at least one real item beyond the headers. Only LinearLayoutManager and its
        // subclasses, such as GridLayoutManager, qualify.
        if (manager instanceof LinearLayoutManager && manager.getItemCount() > headerViews.size() + 1
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 2) {
            loadingData = true;
            footer.setText("…");
            footer.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    /** Headers first, then the adapter's items, then the footer. */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Every change from the wrapped adapter becomes a full refresh, so its ranges never
            // need shifting by the header count.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always one more than headers plus items, which makes room for the footer row.
            return headerViews.size() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size())
                return TYPE_HEADER + position;
            if (position == getItemCount() - 1)
                return TYPE_FOOTER;
            return adapter.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER)
                return new ViewHolder(footer) {
                };
            // Header types map back to the header index: type −998 is header 2.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size())
                return new ViewHolder(headerViews.get(viewType - TYPE_HEADER)) {
                };
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int item = position - headerViews.size();
            // Headers and the footer are already complete views; only real items reach the wrapped
            // adapter, shifted to its own positions.
            if (item >= 0 && item < adapter.getItemCount())
                adapter.onBindViewHolder(holder, item);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The layout manager is read at attach time, so a GridLayoutManager must be set before
            // setAdapter for the span lookup to be installed.
            if (getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int item = position - headerViews.size();
                        // Headers and the footer fill a whole row, so with 3 columns they take 3
                        // spans; each real item takes what MyBaseAdapter.getSpanCount returns, or
                        // 1 for other adapters.
                        if (item < 0 || item >= adapter.getItemCount())
                            return grid.getSpanCount();
                        return adapter instanceof MyBaseAdapter ? ((MyBaseAdapter) adapter).getSpanCount(item) : 1;
                    }
                });
            }
        }
    }
}
