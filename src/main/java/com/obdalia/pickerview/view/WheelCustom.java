/*
 * Creates one WheelView per data list inside a LinearLayout parent, sizes each by weight, and
 * keeps them in list_wv in column order. Every setter and query after construction loops over
 * list_wv, so it needs setData first; before that, list_wv is null. Each wheel's selection
 * callback gathers the indexes of all wheels and passes them to the scroll-result listener.
 */
package com.obdalia.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obdalia.pickerview.CustomPicker;
import com.obdalia.pickerview.R;
import com.obdalia.pickerview.adapter.ArrayWheelAdapter;
import com.obdalia.pickerview.lib.WheelView;
import com.obdalia.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelCustom<T> {
	private Context context;
	private LayoutInflater mInflater;
	private View view;
	private List<T>[] list_data;
	private List<WheelView> list_wv;
	/**
	 * Indexed by column; it is created here so that setWeight works before setData.
	 */
	private List<Float> list_weight = new ArrayList<Float>();
	private CustomPicker.OnScrollResultListener mOnScrollResultListener;
	
	public WheelCustom(Context context, View view) {
		this.view = view;
		this.context = context;
		mInflater = LayoutInflater.from(context);
		setView(view);
	}

	public void setData(List<T>... data) {
		// A fresh list, so later calls see only the wheels built by this call.
		list_wv = new ArrayList<WheelView>();
		this.list_data = data;
		final LinearLayout layout_linear;
		// With any other parent no wheel is built, list_wv stays empty, and getCurrentItems
		// returns an empty array.
		if (view instanceof LinearLayout) {
			layout_linear = (LinearLayout) view;
		} else {
			layout_linear = null;
		}
		if (layout_linear != null) {
			for (int i = 0; i < list_data.length; i++) {
				List<T> list_data = data[i];
				View view_wheel = mInflater.inflate(R.layout.wheel, null);
				WheelView wv_custom = (WheelView) view_wheel.findViewById(R.id.wv_custom);
				// Zero width plus a weight lets the LinearLayout split the free width; for
				// example, weights 1 and 2 give one third and two thirds.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.gravity = Gravity.CENTER;
				// Columns without a stored weight throw on get and fall back to weight 1.
				try {
					lp.weight = list_weight.get(i);
				} catch (Exception e) {
					lp.weight = 1;
				}
				wv_custom.setLayoutParams(lp);

				wv_custom.setAdapter(new ArrayWheelAdapter<T>(list_data, 8));
				wv_custom.setCurrentItem(0);// 初始化时显示的数据
				OnItemSelectedListener wheelListener = new OnItemSelectedListener() {
					@Override
					public void onItemSelected(int index) {
						// The listener field is read when the callback fires, so it can be set
						// after setData.
						if (mOnScrollResultListener != null) {
							int[] currentItems = getCurrentItems();
							mOnScrollResultListener.onScrollResult(currentItems);
						}
					}
				};
				wv_custom.setOnItemSelectedListener(wheelListener);
				list_wv.add(wv_custom);
				layout_linear.addView(view_wheel);
			}
		}
	}

	// 设置选中的Item
	public void setCurrentItems(int... items) {
		for (int i = 0; i < list_wv.size(); i++) {
			list_wv.get(i).setCurrentItem(items[i], false);
		}
	}

	public void setTextSize(float textSize) {
		for (int i = 0; i < list_wv.size(); i++) {
			list_wv.get(i).setTextSize(textSize);
		}
	}

	// 设置每列宽
	public void setWeight(float... weight) {
		for (int i = 0; i < weight.length; i++) {
			list_weight.add(weight[i]);
		}
	}

	public void setLabels(String... Labels) {
		for (int i = 0; i < list_wv.size(); i++) {
			// Wheels beyond the labels given get no label; extra labels are ignored.
			if (i <= Labels.length - 1) {
				list_wv.get(i).setLabel(Labels[i]);
			}
		}
	}

	public void setCyclic(boolean... cyclic) {
		for (int i = 0; i < list_wv.size(); i++) {
			// cyclic needs at least as many entries as there are wheels, or it throws.
			list_wv.get(i).setCyclic(cyclic[i]);
		}
	}

	// 判断是否所有滚轮都在滚动
	public boolean isScroll() {
		// True only if every wheel is scrolling; with no wheels it stays true.
		boolean isScroll = true;
		for (WheelView wheelView : list_wv) {
			if (!wheelView.getScrollIng()) {
				isScroll = false;
			}
		}
		return isScroll;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public int[] getCurrentItems() {
		// For example, two wheels at 3 and 1 give {3, 1}.
		int[] currentItems = new int[list_wv.size()];
		for (int i = 0; i < list_wv.size(); i++) {
			currentItems[i] = list_wv.get(i).getCurrentItem();
		}
		return currentItems;
	}

	public void setOnScrollResultListener(
			CustomPicker.OnScrollResultListener mOnScrollResultListener) {
		this.mOnScrollResultListener = mOnScrollResultListener;
	}

	public boolean getScrollIng() {
		// Unlike isScroll, one scrolling wheel is enough to return true.
		for (int i = 0; i < list_wv.size(); i++) {
			if (list_wv.get(i).getScrollIng()) {
				return true;
			}
		}
		return false;
	}
}
