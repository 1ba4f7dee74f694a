package com.obdalia.swipebacklibrary;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Pictures of earlier screens by id, shown behind a screen that is being swiped away.
 */
public class IntentUtils {
    private static final IntentUtils INSTANCE = new IntentUtils();
    private final Map<String, Bitmap> bitmaps = new HashMap<>();
    private final Set<String> displayed = new HashSet<>();

    public static IntentUtils getInstance() {
        return INSTANCE;
    }

    public Bitmap getBitmap(String id) {
        return bitmaps.get(id);
    }

    public void setIsDisplayed(String id, boolean isDisplayed) {
        if (isDisplayed)
            displayed.add(id);
        else
            displayed.remove(id);
    }
}
