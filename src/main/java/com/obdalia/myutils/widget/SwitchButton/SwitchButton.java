/*
 * Draws its own track and knob from the checked state and a Configuration; a click toggles the
 * state through CompoundButton.
 */
package com.obdalia.myutils.widget.SwitchButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track in the configured colour and a white knob at its end.
 */
public class SwitchButton extends CompoundButton {
    private static final int ON_DEFAULT = 0xFF4CAF50, OFF_DEFAULT = 0xFFBDBDBD;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Configuration configuration = new Configuration();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, clicks never reach CompoundButton's toggle.
        setClickable(true);
    }

    /**
     * Returns the live object; edits to it show at the next redraw, while setConfiguration forces
     * one.
     */
    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(isChecked() ? (configuration.onDefaultBackground ? ON_DEFAULT : configuration.onColor)
                : (configuration.offDefaultBackground ? OFF_DEFAULT : configuration.offColor));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        // A corner radius of half the height rounds the track ends; the knob is centred one radius
        // in from the chosen end at 0.8 of that radius, so an 80 × 40 switch puts it at x 20 or 60
        // with radius 16.
        canvas.drawCircle(isChecked() ? w - r : r, r, r * 0.8f, paint);
    }
}
