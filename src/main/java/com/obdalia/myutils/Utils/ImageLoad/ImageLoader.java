/*
 * The constructor takes a context but keeps nothing, so instances hold no state.
 */
package com.obdalia.myutils.Utils.ImageLoad;

import android.content.Context;

/**
 * Picture loading for a context (the dialog that makes one loads through Glide itself).
 */
public class ImageLoader {
    public ImageLoader(Context context) {
    }
}
