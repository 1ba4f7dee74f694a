/*
 * Callback receiving an object when a picker is dismissed.
 */
package com.obdalia.pickerview.listener;

public interface OnDismissListener {
    public void onDismiss(Object o);
}
