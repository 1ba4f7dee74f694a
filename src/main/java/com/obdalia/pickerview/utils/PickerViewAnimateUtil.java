/*
 * Maps a picker gravity to its slide animation resource; only Gravity.BOTTOM has an in and out
 * pair.
 */
package com.obdalia.pickerview.utils;

import android.view.Gravity;

import com.obdalia.pickerview.R;

/**
 * 实现PickerView 动画的类
 *
 */
public class PickerViewAnimateUtil {

    /**
     * Returned for every other gravity; it is not a resource id.
     */
    private static final int INVALID = -1;

    /**
     * 从PickerView设置的gravity 值 获取其出入的动画.
     *
     * @param isInAnimation 是否是入场动画, 否则就为出场动画
     * @return 动画资源ID
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;

            default:
                return INVALID;
        }
    }
}
