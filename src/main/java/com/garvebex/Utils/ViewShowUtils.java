/*
 * Fades a view out or in by animating only its alpha; visibility does not change, so a faded-out
 * view still takes up its space.
 */
package com.garvebex.Utils;

import android.view.View;

public class ViewShowUtils {
    public static void hideAlphaView(View view, int duration) {
        view.animate().alpha(0f).setDuration(duration).start();
    }

    public static void showAlphaView(View view, int duration) {
        view.animate().alpha(1f).setDuration(duration).start();
    }
}
