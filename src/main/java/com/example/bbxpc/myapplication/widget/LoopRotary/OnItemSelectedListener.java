/*
 * Callback that reports the position and view that have become selected.
 */
package com.example.bbxpc.myapplication.widget.LoopRotary;

import android.view.View;

public interface OnItemSelectedListener {

    void selected(int position,View view);
}
