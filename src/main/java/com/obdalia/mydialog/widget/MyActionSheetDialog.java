/*
 * Holds only the callback type that an action sheet uses to report taps.
 */
package com.obdalia.mydialog.widget;

/**
 * An action sheet's item listener (which: 1 for the first item).
 */
public class MyActionSheetDialog {
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
