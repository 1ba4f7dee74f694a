// Stand-in for MagicIndicator (not served): a rounded line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1, MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight, lineWidth, roundRadius;
    private View selected;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Ignored here, while the library uses the interpolators to ease the line's ends as pages
     * scroll.
     */
    public void setStartInterpolator(Interpolator interpolator) {
    }

    public void setEndInterpolator(Interpolator interpolator) {
    }

    /**
     * Only the first colour is used, while the library blends between the listed colours as pages
     * change.
     */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onPageSelected(View title) {
        selected = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected == null)
            return;
        float center = selected.getLeft() + selected.getWidth() / 2f;
        float half = (mode == MODE_EXACTLY ? lineWidth : selected.getWidth()) / 2f;
        canvas.drawRoundRect(center - half, getHeight() - lineHeight, center + half, getHeight(), roundRadius, roundRadius, paint);
    }
}
