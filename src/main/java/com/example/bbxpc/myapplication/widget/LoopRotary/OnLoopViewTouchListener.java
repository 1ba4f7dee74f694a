/*
 * Callback interface that receives a raw touch MotionEvent from its caller.
 */
package com.example.bbxpc.myapplication.widget.LoopRotary;

import android.view.MotionEvent;

public interface OnLoopViewTouchListener {

    void onTouch(MotionEvent event);

}
