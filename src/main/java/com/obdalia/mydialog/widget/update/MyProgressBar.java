/*
 * Horizontal ProgressBar with its maximum fixed at 100, so setProgress takes a percentage
 * directly.
 */
package com.obdalia.mydialog.widget.update;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The download's progress as a bar (0–100).
 */
public class MyProgressBar extends ProgressBar {
    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
