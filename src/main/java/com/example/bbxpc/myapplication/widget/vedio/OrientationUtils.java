/*
 * Holds only the Activity; once releaseListener drops it, both orientation methods return without
 * doing anything.
 */
package com.example.bbxpc.myapplication.widget.vedio;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Turns the screen for the player: to landscape for full screen, back to portrait after it.
 */
public class OrientationUtils {
    private Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity activity, MyStandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void resolveByClick() {
        if (activity == null)
            return;
        // Anything other than landscape counts as portrait here, so an unspecified orientation
        // also switches to landscape.
        boolean portrait = activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void backToProtVideo() {
        // Changes nothing unless the current request is landscape, so a second call has no effect.
        if (activity != null && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void releaseListener() {
        activity = null;
    }
}
