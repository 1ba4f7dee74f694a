/*
 * Draws count dots in a row centered across the view: the one at index current in fillColor, the
 * rest in pageColor. Each setter invalidates so the change is redrawn.
 */
package com.obdalia.sliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot per page; the current one filled.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fillColor = 0xFFFFFFFF, pageColor = 0x66FFFFFF, count, current;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setPageColor(int pageColor) {
        this.pageColor = pageColor;
        invalidate();
    }

    void setPages(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the height and centers are three radii apart. Example: width 200,
        // height 20 and 3 pages give r 10, step 30 and start 70, so the centers are at 70, 100 and
        // 130.
        float r = getHeight() / 2f, step = r * 3, start = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? fillColor : pageColor);
            canvas.drawCircle(start + i * step, r, r, paint);
        }
    }
}
