/*
 * Adapter that lets the com.youth.banner Banner load each picture with Glide.
 */
package com.example.bbxpc.myapplication.widget.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.bbxpc.myapplication.R;

/**
 * The banner's pictures through Glide.
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Shows the small loading picture until the load finishes, then fills the view with
        // centerCrop.
        Glide.with(context).load(path).placeholder(R.mipmap.pic_loadingscreen_small).centerCrop().into(imageView);
    }
}
