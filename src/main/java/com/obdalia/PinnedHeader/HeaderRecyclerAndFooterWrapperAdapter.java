/*
 * Passes count, view types, view creation and binding to the wrapped adapter, shifting positions
 * by getHeaderViewCount. Because that method returns 0 here, every position maps one to one;
 * subclasses supply onBindHeaderHolder.
 */
package com.obdalia.PinnedHeader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps a list adapter to put header rows before it; onBindHeaderHolder fills a header. With no
 * header it hands every row to the wrapped adapter.
 */
@SuppressWarnings("unchecked")
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter inner;

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        // Only onChanged is relayed, so the wrapped adapter must announce its changes with
        // notifyDataSetChanged for them to reach this adapter.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    public int getHeaderViewCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header count of 2: position 5 is the wrapped adapter's position 3.
        return inner.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        inner.onBindViewHolder(holder, position - getHeaderViewCount());
    }
}
