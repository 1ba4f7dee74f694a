/*
 * Inflates an overlay once in the constructor, attaches it to the activity's content frame on show
 * and detaches it on dismiss; the showing flag stops a second show from adding the same view
 * twice. Subclasses fill contentContainer and look up their views through findViewById, which
 * searches only that container.
 */
package com.obdalia.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.obdalia.pickerview.R;
import com.obdalia.pickerview.utils.PickerViewAnimateUtil;

/**
 * A picker that slides up from the bottom of the screen over a dimmed page; the subclass inflates
 * its own views into contentContainer. A tap beside it closes it while it is cancelable.
 */
public class BasePickerView {
    private final ViewGroup decorView;
    private final ViewGroup rootView;
    protected ViewGroup contentContainer;
    private boolean showing;

    public BasePickerView(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // attachToRoot is false: the content frame only supplies layout params, and show is what
        // adds the overlay.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_basepickerview, decorView, false);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
    }

    public void show() {
        if (showing)
            return;
        showing = true;
        decorView.addView(rootView);
        contentContainer.startAnimation(AnimationUtils.loadAnimation(rootView.getContext(),
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public void dismiss() {
        showing = false;
        decorView.removeView(rootView);
    }

    public void setCancelable(boolean isCancelable) {
        // Passing null removes the outside-tap listener, so a tap there no longer dismisses.
        rootView.findViewById(R.id.outmost_container).setOnClickListener(isCancelable ? v -> dismiss() : null);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
