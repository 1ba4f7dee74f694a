/*
 * Puts a flag in front of a ViewPager's swiping and lets an outside listener claim touches before
 * the pager handles them.
 */
package com.garvebex.weight.ViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off; a touch listener may take a touch first.
 */
public class NoScrollViewPager extends ViewPager {
    public interface OnMyTouchListener {
        boolean onTouch(MotionEvent event);
    }

    private boolean noScroll;
    private OnMyTouchListener onMyTouchListener;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public boolean getNoScroll() {
        return noScroll;
    }

    public void setOnMyTouchListener(OnMyTouchListener onMyTouchListener) {
        this.onMyTouchListener = onMyTouchListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener sees every intercept check first; returning true takes the gesture away
        // from the children, even when noScroll is set.
        if (onMyTouchListener != null && onMyTouchListener.onTouch(ev))
            return true;
        // With noScroll set, the pager neither intercepts nor handles a touch, so the touch stays
        // with the children and parents, and pages change only through code.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets the touch fall through to the views behind the pager.
        return !noScroll && super.onTouchEvent(ev);
    }
}
