/*
 * Wraps a Dialog holding the update_progress layout, with two progress bars of which only one is
 * visible at a time. The constructor reads the default display and calls builder(), which inflates
 * the layout, sizes its panel and resets to cancelable with the MyProgressBar shown. setType()
 * picks the bar and records the choice in isnumble, and setProgress() sends values to whichever
 * bar that flag selects.
 */
package com.obdalia.mydialog.widget.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obdalia.myutils.R;

/**
 * 自定义加载进度条对话框
 *
 */
public class MyUpdateDailog {
    private Context context;
    private Dialog dialog;
    private MyProgressBar mMyProgressBar;
    private NumberProgressBar mNumberProgressBar;
    private LinearLayout lLayout_bg;
    public LinearLayout layout_dailog;
    private Display display;
    private boolean cancelable = true;
    private boolean isFinish = false;
    boolean isnumble;

    public MyUpdateDailog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        builder();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Each call inflates a new layout and Dialog and replaces every view field, so later calls act
     * on the newest Dialog only.
     */
    public MyUpdateDailog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.update_progress, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        mMyProgressBar = (MyProgressBar) view
                .findViewById(R.id.pb_update_progress);
        mNumberProgressBar = (NumberProgressBar) view
                .findViewById(R.id.pb_update_progress2);
        layout_dailog = (LinearLayout) view.findViewById(R.id.layout_dailog);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // On a 1080-pixel-wide display the panel below gets (int)(1080 * 0.85) = 918 pixels, and
        // its height wraps its content.
        dialog.setContentView(view);
        // 设置Dialog宽度为屏幕宽度的85%
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        setCancelable(true);
        setType(false);
        return this;
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public MyUpdateDailog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Values go only to the bar chosen by the last setType(); the hidden bar keeps its old
     * progress.
     */
    public void setProgress(int progress) {
        if (isnumble) {
            mNumberProgressBar.setProgress(progress);
        } else {
            mMyProgressBar.setProgress(progress);
        }
    }

    public void setType(boolean isnumble) {
        this.isnumble = isnumble;
        if (isnumble) {
            mMyProgressBar.setVisibility(View.GONE);
            mNumberProgressBar.setVisibility(View.VISIBLE);
        } else {
            mMyProgressBar.setVisibility(View.VISIBLE);
            mNumberProgressBar.setVisibility(View.GONE);
        }
    }

}
