/*
 * ImageView that keeps one checked flag and swaps between the selected and normal like pictures
 * whenever the flag is set.
 */
package com.example.bbxpc.myapplication.widget.praise;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.bbxpc.myapplication.R;

/**
 * The like button: its picture shows whether the video is liked.
 */
public class PraiseView extends ImageView {
    private boolean checked;

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces any src from the layout with the normal picture from the start.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? R.mipmap.btn_good_selected : R.mipmap.btn_good_normal);
    }

}
