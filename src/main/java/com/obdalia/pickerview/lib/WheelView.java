/*
 * Keeps an adapter and a current index, draws five rows centred on that index and changes it as
 * the finger drags vertically. Only setCurrentItem with notify true reaches the listener, and the
 * end of every gesture makes that call. The view's height follows its text size, which is why
 * setTextSize requests layout.
 */
package com.obdalia.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obdalia.pickerview.adapter.WheelAdapter;
import com.obdalia.pickerview.listener.OnItemSelectedListener;

/**
 * A wheel of items: the current one in the middle, its neighbours above and below; dragging moves
 * by whole items and the listener hears the item it stops on.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /**
     * scrolling is true from ACTION_DOWN until the gesture ends.
     */
    private boolean cyclic, scrolling;
    private String label;
    private float downY, textSize;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public void setCurrentItem(int item, boolean notify) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Cyclic indices wrap (count 5 and item -1 give 4); otherwise they clamp (item 7 gives 4);
        // an empty adapter gives 0.
        currentItem = count == 0 ? 0 : cyclic ? (item % count + count) % count : Math.max(0, Math.min(item, count - 1));
        invalidate();
        if (notify && onItemSelectedListener != null)
            onItemSelectedListener.onItemSelected(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setTextSize(float size) {
        // The size is in sp: 16 at scaled density 2 gives 32 px text.
        textSize = size * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean getScrollIng() {
        return scrolling;
    }

    /**
     * Each row is twice the text size, so 32 px text gives 64 px rows and a view 320 px tall.
     */
    private float itemHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (itemHeight() * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0)
            return;
        paint.setTextAlign(Paint.Align.CENTER);
        // Rows run from -2 to 2 around the current item; non-cyclic rows past either end stay
        // empty.
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i, count = adapter.getItemsCount();
            if (cyclic)
                index = (index % count + count) % count;
            else if (index < 0 || index >= count)
                continue;
            // The label is appended only to the middle row.
            String text = String.valueOf(adapter.getItem(index)) + (i == 0 && label != null ? label : "");
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Row i's baseline sits 0.65 of a row into slot i + 2, counting from the top.
            canvas.drawText(text, getWidth() / 2f, itemHeight() * (i + VISIBLE_ITEMS / 2 + 0.65f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                scrolling = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Whole rows only, truncated toward zero: dragging up 1.5 rows moves forward one
                // item, and the remaining half row carries over because downY moves only by the
                // rows used.
                int steps = (int) ((downY - event.getY()) / itemHeight());
                if (steps != 0) {
                    downY -= steps * itemHeight();
                    setCurrentItem(currentItem + steps, false);
                }
                return true;
            // Up, cancel and any other action end the drag and notify the listener, even when the
            // item is unchanged.
            default:
                scrolling = false;
                setCurrentItem(currentItem, true);
                return true;
        }
    }
}
