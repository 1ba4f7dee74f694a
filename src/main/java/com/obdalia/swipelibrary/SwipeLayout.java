/*
 * A ViewDragHelper moves the surface sideways over the bottom view, which setViews places at the
 * right or left edge according to dragEdge; the bottom view's width is the whole drag range. A
 * release settles the row open or closed, and computeScroll drives the settle. Disabling swipe
 * snaps the surface back to 0.
 */
package com.obdalia.swipelibrary;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row whose surface slides sideways to uncover the view laid down under it at the drag edge.
 */
public class SwipeLayout extends FrameLayout {
    public enum ShowMode {
        LayDown
    }

    public enum DragEdge {
        Left, Right
    }

    private final ViewDragHelper dragHelper;
    private View bottom, surface;
    private DragEdge dragEdge = DragEdge.Right;
    private boolean swipeEnabled = true;

    public SwipeLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnabled && child == surface;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Right allows from minus the bottom width up to 0, and Left from 0 up to that
                // width. With a 200-wide bottom and Right, a drag to -250 stops at -200.
                int range = bottom.getWidth();
                return dragEdge == DragEdge.Right ? Math.max(-range, Math.min(left, 0)) : Math.max(0, Math.min(left, range));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return bottom.getWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Velocity is ignored; uncovering more than half the bottom width opens the row.
                // With a 200-wide bottom, left -120 settles at -200 and -80 settles back at 0.
                boolean open = Math.abs(releasedChild.getLeft()) > bottom.getWidth() / 2;
                int target = !open ? 0 : dragEdge == DragEdge.Right ? -bottom.getWidth() : bottom.getWidth();
                dragHelper.settleCapturedViewAt(target, 0);
                invalidate();
            }
        });
    }

    /**
     * Must run before any touch, because the drag callbacks read bottom and surface; the bottom is
     * added first so the surface draws over it.
     */
    public void setViews(View bottom, View surface, DragEdge dragEdge) {
        this.bottom = bottom;
        this.surface = surface;
        this.dragEdge = dragEdge;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                dragEdge == DragEdge.Right ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
        addView(bottom, params);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (!swipeEnabled && surface != null)
            surface.offsetLeftAndRight(-surface.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled)
            return super.onTouchEvent(ev);
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true))
            ViewCompat.postInvalidateOnAnimation(this);
    }
}
