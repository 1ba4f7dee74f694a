/*
 * Puts this scroller into a ViewPager's private scroller field through reflection; it ignores the
 * duration the pager asks for and uses its own.
 */
package com.obdalia.myutils.Utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager's page change, animated over the given duration.
 */
public class ViewPagerScroller extends Scroller {
    private int scrollDuration = 250;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // scrollDuration is read at each scroll, so a later setScrollDuration applies to the next
        // page change.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, this);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field surfaces as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
