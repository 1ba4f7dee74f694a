/*
 * Process-wide singleton map from screen id to Bitmap. getBitmap looks one up, and
 * setIsDisplayed(id, false) removes that entry so the map no longer holds the bitmap; passing true
 * changes nothing.
 */
package com.obdalia.swipebacklibrary;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Pictures of earlier screens by id, shown behind a screen that is being swiped away; a picture
 * is let go once the screen that showed it is gone.
 */
public class IntentUtils {
    private static final IntentUtils INSTANCE = new IntentUtils();
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    public static IntentUtils getInstance() {
        return INSTANCE;
    }

    public Bitmap getBitmap(String id) {
        return bitmaps.get(id);
    }

    public void setIsDisplayed(String id, boolean isDisplayed) {
        if (!isDisplayed)
            bitmaps.remove(id);
    }
}
