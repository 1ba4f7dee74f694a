/*
 * Passes the context and orientation straight to the support library's divider decoration, which
 * draws the theme's list divider.
 */
package com.obdalia.PinnedHeader;

import android.content.Context;

/**
 * A line between the rows (orientation 1: vertical list).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
