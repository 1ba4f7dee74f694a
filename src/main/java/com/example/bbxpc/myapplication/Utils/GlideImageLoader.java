/*
 * Serves GalleryFinal's image requests by loading local files through Glide.
 */
package com.example.bbxpc.myapplication.Utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.finalteam.galleryfinal.ImageLoader;

import java.io.File;

/**
 * GalleryFinal's pictures through Glide.
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        // Decodes at the requested width and height and skips the disk cache, so each display
        // reads the file again.
        Glide.with(activity).load(new File(path)).placeholder(defaultDrawable).override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
