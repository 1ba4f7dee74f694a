/*
 * Builds one full-page picture for the guide pager from a drawable resource id given at
 * construction. Only the page built with isLast set gets a click that finishes the hosting
 * activity.
 */
package com.example.bbxpc.myapplication.Activity.Guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdalia.sliding.PageFragment;

/**
 * A guide page: one picture; a tap on the last page ends the guide.
 */
public class FirstCustomPageFragment extends PageFragment {
    private final int image;
    private final boolean isLast;

    public FirstCustomPageFragment(Integer image, boolean isLast) {
        this.image = image;
        this.isLast = isLast;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(getActivity());
        // Fills the page and crops the picture's edges rather than leaving bars.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(image);
        if (isLast)
            view.setOnClickListener(v -> getActivity().finish());
        return view;
    }
}
