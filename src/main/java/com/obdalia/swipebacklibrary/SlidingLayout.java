/*
 * A ViewDragHelper drags the last child horizontally between 0 and the layout width, but only when
 * the gesture went down within edgeSize pixels of the left edge. On release the panel settles
 * fully out or back, and computeScroll runs that settle frame by frame. While the panel is moved,
 * dispatchDraw paints the shadow along its left edge.
 */
package com.obdalia.swipebacklibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Its last child is a panel that a swipe to the right, started within the edge, drags away; the
 * listener hears the offset from 0 (closed) to 1 (gone).
 */
public class SlidingLayout extends FrameLayout {
    public interface SlidingListener {
        void onPanelSlide(View panel, float slideOffset);
    }

    private final ViewDragHelper dragHelper;
    private SlidingListener listener;
    private Drawable shadow;
    private boolean slideable = true;
    private int edgeSize;
    /**
     * Set on ACTION_DOWN in onInterceptTouchEvent, so tryCaptureView can test where the gesture
     * began.
     */
    private float downX;

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Example: edgeSize 40 lets a drag starting at x 30 move the panel but not one
                // starting at x 60; with edgeSize 0, only x 0 qualifies.
                return child == getPanel() && downX <= edgeSize;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper take horizontal drags that start over clickable
                // children.
                return getWidth();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                invalidate();
                if (listener != null)
                    listener.onPanelSlide(changedView, (float) left / getWidth());
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any rightward velocity, or a release past half the width whatever the velocity,
                // settles the panel at the width; otherwise it goes back to 0. On width 1000, left
                // 600 with a leftward fling still goes away.
                boolean away = xvel > 0 || releasedChild.getLeft() > getWidth() / 2;
                dragHelper.settleCapturedViewAt(away ? getWidth() : 0, 0);
                invalidate();
            }
        });
    }

    private View getPanel() {
        return getChildAt(getChildCount() - 1);
    }

    public void setShadowResource(int resId) {
        shadow = getResources().getDrawable(resId);
    }

    public void setSlidingListener(SlidingListener listener) {
        this.listener = listener;
    }

    public void setEdgeSize(int edgeSize) {
        this.edgeSize = edgeSize;
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
            downX = ev.getX();
        return slideable && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slideable)
            return super.onTouchEvent(ev);
        dragHelper.processTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true))
            ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View panel = getPanel();
        if (shadow != null && panel != null && panel.getLeft() > 0) {
            shadow.setBounds(panel.getLeft() - shadow.getIntrinsicWidth(), 0, panel.getLeft(), getHeight());
            shadow.draw(canvas);
        }
    }
}
