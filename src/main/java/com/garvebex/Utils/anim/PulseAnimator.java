/*
 * Builds the pulse as a set of two scale animators; AnimHelper gives the set its timing and starts
 * it.
 */
package com.garvebex.Utils.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Swells the view a little and back.
 */
public class PulseAnimator {
    public AnimatorSet create(View target) {
        AnimatorSet set = new AnimatorSet();
        // Both axes go 1 → 1.2 → 1 together, so the view grows by 20% and returns to its size.
        set.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.2f, 1f));
        return set;
    }
}
