/*
 * Gives the display width in pixels, read from the context's resources.
 */
package com.example.bbxpc.myapplication.Utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
