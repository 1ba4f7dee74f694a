/*
 * Callback interface receiving a click's current position and the clicked view.
 */
package com.example.bbxpc.myapplication.widget.LoopRotary;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(int currPosition, View view);
}
