/*
 * Static helpers that change a view's margins or size in place, for views holding RelativeLayout
 * or LinearLayout params.
 */
package com.obdalia.myutils.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class LayoutParamsUitls {
	/**
	 * 设置控件margin
	 * 
	 * @param v
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public static void setMargin(View v, int left, int top, int right,
			int bottom) {
		// A failed cast or null params throws here and is swallowed, so the LinearLayout attempt
		// runs; params of any other type leave the view unchanged.
		try {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
			lp.setMargins(left, top, right, bottom);
			v.setLayoutParams(lp);
			return;
		} catch (Exception e) {
		}
		try {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
			lp.setMargins(left, top, right, bottom);
			v.setLayoutParams(lp);
		} catch (Exception e) {
		}
	}

	/**
	 * 设置视图尺寸
	 * 
	 * @param v
	 * @param weight
	 * @param hight
	 */
	public static void setSize(View v, int weight, int hight) {
		// Same fallback as setMargin; weight and hight are stored as width and height exactly as
		// given.
		try {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
			lp.width = weight;
			lp.height = hight;
			v.setLayoutParams(lp);
			return;
		} catch (Exception e) {
		}
		try {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
			lp.width = weight;
			lp.height = hight;
			v.setLayoutParams(lp);
		} catch (Exception e) {
		}
	}
}
