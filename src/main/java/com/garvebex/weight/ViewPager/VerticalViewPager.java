/*
 * Makes a horizontal ViewPager vertical with two parts that must work together. The wrapping
 * transformer moves each page from its horizontal slot to a vertical one, and a coordinate swap
 * lets a vertical drag drive the pager's horizontal logic. The vertical layout only takes effect
 * once setPageTransformer has been called, even with a null transformer.
 */
package com.garvebex.weight.ViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager that pages up and down: pages are laid over each other by a transformer and the
 * vertical drag is read as the horizontal one.
 */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, (View page, float position) -> {
            // Example at position 1 on a 1080×1920 page: x shifts by −1080, which cancels the
            // pager's own offset, and y shifts by +1920, so the next page sits below.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
            if (transformer != null)
                transformer.transformPage(page, position);
        });
    }

    /**
     * Moves to item, smoothly if asked; velocity is the speed of a fling that led to it.
     */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        setCurrentItem(item, smoothScroll);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        // Scales each axis onto the other: on 1080×1920, the point (100, 960) becomes (540,
        // 177.8), so a drag down a tenth of the height reads as a move across a tenth of the
        // width.
        ev.setLocation(ev.getY() / h * w, ev.getX() / w * h);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the event, so children that are not intercepted get
        // their own coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
