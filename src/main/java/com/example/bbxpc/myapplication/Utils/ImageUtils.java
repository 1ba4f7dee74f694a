/*
 * Loads a URL into an ImageView with Glide and shows the same loading picture meanwhile; display
 * crops to fill the view, displayFitCenter fits the whole picture.
 */
package com.example.bbxpc.myapplication.Utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.bbxpc.myapplication.R;

public class ImageUtils {
    public static void display(ImageView view, String url) {
        // Uses the view's own context, so callers need no activity.
        Glide.with(view.getContext()).load(url).placeholder(R.mipmap.pic_loadingscreen_small).centerCrop().into(view);
    }

    public static void displayFitCenter(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).placeholder(R.mipmap.pic_loadingscreen_small).fitCenter().into(view);
    }
}
