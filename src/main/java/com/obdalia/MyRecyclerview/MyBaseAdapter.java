/*
 * Holds the item list, the swipe settings and the click listener that subclasses rely on.
 * Subclasses inflate rows through setLayout and call this onBindViewHolder to record the position
 * and attach the click. addSwipe must be called before rows are made, because setLayout reads its
 * settings when it inflates, and rows made earlier keep their plain form.
 */
package com.obdalia.MyRecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdalia.swipelibrary.SwipeLayout;

import java.util.List;

/**
 * Base of the list adapters: inflates an item (inside a SwipeLayout once addSwipe has named the
 * layout it reveals), tells the listener of a tap on an item, and removes an item.
 */
public abstract class MyBaseAdapter extends RecyclerView.Adapter<MyBaseAdapter.BaseViewHolder> {
    private final Context context;
    private final List<?> items;
    /**
     * Layout id of the view that the swipe reveals; 0 means no swipe, and rows are then inflated
     * plain.
     */
    private int swipeLayout;
    private SwipeLayout.DragEdge dragEdge;
    private boolean swipeEnabled;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseViewHolder holder, View view, int position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * The position from the most recent bind, refreshed each time onBindViewHolder runs.
         */
        int curPosition;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public int getCurPosition() {
            return curPosition;
        }

        public void setIsSwipe(boolean isSwipe) {
            // Only rows inflated after addSwipe are SwipeLayouts; for plain rows this call does
            // nothing.
            if (itemView instanceof SwipeLayout)
                ((SwipeLayout) itemView).setSwipeEnabled(isSwipe);
        }
    }

    public MyBaseAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    public void addSwipe(int layout, SwipeLayout.ShowMode showMode, SwipeLayout.DragEdge dragEdge, boolean swipeEnabled) {
        this.swipeLayout = layout;
        this.dragEdge = dragEdge;
        this.swipeEnabled = swipeEnabled;
    }

    public View setLayout(int layout, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View item = inflater.inflate(layout, parent, false);
        if (swipeLayout == 0)
            return item;
        SwipeLayout swipe = new SwipeLayout(context);
        // The row was inflated against the parent, so it has layout params; the SwipeLayout takes
        // them over and sizes itself like the row.
        swipe.setLayoutParams(item.getLayoutParams());
        swipe.setViews(inflater.inflate(swipeLayout, swipe, false), item, dragEdge);
        swipe.setSwipeEnabled(swipeEnabled);
        return swipe;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        holder.curPosition = position;
        // Only a set listener takes the item's click, so an adapter's own click on it stays.
        if (onItemClickListener != null)
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder, v, position));
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    public int getSpanCount(int position) {
        // MyRecyclerView's grid span lookup asks this for each real item; override it to let an
        // item take more than one column.
        return 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void remove(int position) {
        // A full refresh, rather than a removal notice, rebinds every row, so the positions held
        // by click handlers and curPosition are renumbered past the gap.
        items.remove(position);
        notifyDataSetChanged();
    }
}
