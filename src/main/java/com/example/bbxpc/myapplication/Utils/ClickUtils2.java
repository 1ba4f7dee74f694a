/*
 * Per-instance click throttle: isFastClick returns true and records the time only when at least
 * 500 ms have passed since the last accepted click, so a call at 1000 ms after one accepted at 800
 * ms returns false.
 */
package com.example.bbxpc.myapplication.Utils;

public class ClickUtils2 {
    // 两次点击按钮之间的点击间隔不能少于500毫秒
    private final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime;

    public boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME)
        {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
