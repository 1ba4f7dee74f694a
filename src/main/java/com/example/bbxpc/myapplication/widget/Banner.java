/*
 * Subclass of com.youth.banner.Banner that adds only the two-argument constructor used when
 * inflating from XML.
 */
package com.example.bbxpc.myapplication.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner of the channel pages.
 */
public class Banner extends com.youth.banner.Banner {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
