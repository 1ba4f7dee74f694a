/*
 * Looks up the system's navigation bar height resource by name and returns its size in pixels, or
 * 0 when the resource is absent.
 */
package com.garvebex.Utils;

import android.content.Context;
import android.content.res.Resources;

public class NavigationBarUtils {
    /**
     * Height in px of the on-screen navigation bar, 0 when there is none.
     */
    public static int getVirtualBarHeigh(Context context) {
        Resources res = context.getResources();
        // An id of 0 means the system has no resource of that name and type.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
