/*
 * A small builder that holds an animator and a duration, then plays the animator's set on a view.
 */
package com.garvebex.Utils.anim;

import android.view.View;

/**
 * AnimHelper.with(animator).duration(ms).playOn(view).
 */
public class AnimHelper {
    private final PulseAnimator animator;
    /**
     * The duration used when duration() is never called: one second.
     */
    private long duration = 1000;

    private AnimHelper(PulseAnimator animator) {
        this.animator = animator;
    }

    public static AnimHelper with(PulseAnimator animator) {
        return new AnimHelper(animator);
    }

    public AnimHelper duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void playOn(View target) {
        // Each play asks the animator for a new set, so one helper can play on several views.
        animator.create(target).setDuration(duration).start();
    }
}
