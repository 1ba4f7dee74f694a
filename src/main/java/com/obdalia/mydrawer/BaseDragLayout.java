/*
 * Full-screen layout that starts hidden, shows on open() and hides on close(), telling the
 * subclass each time through onViewOffset (1 when open, 0 when closed) and then onViewStatus.
 */
package com.obdalia.mydrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A drawer over the screen: its content view comes up with open() and goes with close() or a tap
 * beside it. The subclass names the content in initView(), after its children are inflated.
 */
public abstract class BaseDragLayout extends FrameLayout {
    private View contentView;
    private boolean edgeSlide = true;

    public BaseDragLayout(Context context) {
        super(context);
    }

    public BaseDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void onViewStatus(boolean isOpen);

    public abstract void onViewOffset(float offset);

    public abstract void initView();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        setVisibility(GONE);
        // Taps that reach the layout itself, outside the content, close it.
        setOnClickListener(v -> close());
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        // A clickable content view consumes its own taps, so they do not fall through to the
        // layout and close it.
        contentView.setClickable(true);
    }

    public View getContentView() {
        return contentView;
    }

    public void setEdgeSlide(boolean edgeSlide) {
        this.edgeSlide = edgeSlide;
    }

    public void open() {
        setVisibility(VISIBLE);
        // The change is immediate: the offset jumps straight to its end value.
        onViewOffset(1);
        onViewStatus(true);
    }

    public void close() {
        setVisibility(GONE);
        onViewOffset(0);
        onViewStatus(false);
    }
}
