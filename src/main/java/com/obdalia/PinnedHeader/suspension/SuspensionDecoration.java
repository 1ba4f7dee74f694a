/*
 * Reserves a band's height above each row that starts a new tag, paints the band into that gap,
 * and then paints one more band with the top row's tag over the list. Tags come from the beans in
 * the given list, so that list must be tagged and sorted by IndexBar.setSourceDatas before layout.
 * headerViewCount must match the adapter's header rows.
 */
package com.obdalia.PinnedHeader.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdalia.PinnedHeader.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * A letter band above the first row of each letter, and the current letter pinned at the top.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final List<? extends BaseIndexPinyinBean> datas;
    private final Paint band = new Paint(), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        height = (int) (30 * density);
        band.setColor(0xFFEEEEEE);
        text.setColor(Color.DKGRAY);
        text.setTextSize(14 * density);
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * Header rows, positions past the data and NO_POSITION (-1) all map to null, so they never get
     * a band.
     */
    private String tag(int position) {
        int item = position - headerViewCount;
        return item >= 0 && item < datas.size() ? datas.get(item).getBaseIndexTag() : null;
    }

    private boolean firstOfTag(int position) {
        String tag = tag(position);
        // The first data row always starts a group; a later row starts one when its tag differs
        // from the row above.
        return tag != null && (position == headerViewCount || !tag.equals(tag(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, firstOfTag(parent.getChildAdapterPosition(view)) ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The band fills the gap that getItemOffsets left just above the child.
            if (firstOfTag(position))
                draw(c, parent, child.getTop() - height, tag(position));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() > 0) {
            // Drawn after the children, so it covers whichever row is at the top.
            String tag = tag(parent.getChildAdapterPosition(parent.getChildAt(0)));
            if (tag != null)
                draw(c, parent, 0, tag);
        }
    }

    private void draw(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, band);
        // The text starts half a band height from the left, with its baseline at 70 percent of the
        // band: at density 2, a 60 px band puts it 42 px down.
        c.drawText(tag, parent.getPaddingLeft() + height / 2f, top + height * 0.7f, text);
    }
}
