/*
 * Callback receiving the index a wheel settles on.
 */
package com.obdalia.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
