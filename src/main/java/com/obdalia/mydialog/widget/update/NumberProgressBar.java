/*
 * Horizontal bar with a maximum of 100 that draws its current progress value and a percent sign,
 * centred on itself.
 */
package com.obdalia.mydialog.widget.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The download's progress as a bar with its percentage written on it.
 */
public class NumberProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is drawn first so the text lies over it; ascent is negative, so with ascent -11
        // and descent 3 the baseline sits 4 px below centre, which centres the glyphs.
        canvas.drawText(getProgress() + "%", getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
