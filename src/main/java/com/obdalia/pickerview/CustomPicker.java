/*
 * Builds a picker whose number of wheel columns equals the number of data lists passed to setData.
 * The constructor inflates the layout into the container inherited from BasePickerView, wires both
 * buttons to this class's onClick, and hands the column area to a WheelCustom. Setters either
 * style the title, notes and buttons here or forward to that WheelCustom. Order matters: setWeight
 * must come before setData, because weights are read only while wheels are built. setCurrentItems,
 * setTextSize, setLabels and setCyclic must come after setData, because they loop over the wheels
 * it creates. Submit reports one index per wheel to the select listener, and cancel dismisses.
 */
package com.obdalia.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdalia.pickerview.view.BasePickerView;
import com.obdalia.pickerview.view.WheelCustom;

import java.util.List;

/**
 * 自定义条目个数的选择器View
 */
public class CustomPicker<T> extends BasePickerView implements View.OnClickListener {
	/**
	 * Both buttons share one click listener, so these tags tell them apart in onClick.
	 */
	private static final String TAG_SUBMIT = "submit";
	private static final String TAG_CANCEL = "cancel";

	private View btnSubmit, btnCancel;
	private TextView tvTitle, tv_notes;

	private List<T>[] list_data;

	WheelCustom wheelcustom;

	private OnScrollResultListener mOnScrollResultListener;
	private OnCustomSelectListener customSelectListener;

	public CustomPicker(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.pickerview_custom,
				contentContainer);
		// findView
		btnSubmit = findViewById(R.id.btnSubmit);
		btnSubmit.setTag(TAG_SUBMIT);
		btnCancel = findViewById(R.id.btnCancel);
		btnCancel.setTag(TAG_CANCEL);
		btnSubmit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tv_notes = (TextView) findViewById(R.id.tv_notes);
		// WheelCustom adds wheels to this view only if it is a LinearLayout.
		View optionspicker = findViewById(R.id.layout_custom);
		// wheel_option
		wheelcustom = new WheelCustom(context, optionspicker);

	}

	/**
	 * 设置每列的数据
	 *
	 * @param list_data 每列的数据
	 */
	public void setData(List<T>... list_data) {
		// Each list becomes one wheel column, in argument order.
		this.list_data = list_data;
		wheelcustom.setData(list_data);

	}

	public List[] getData() {
		return list_data;
	}

	/**
	 * 设置选中的item位置
	 *
	 * @param index
	 */
	public void setCurrentItems(int... index) {
		// Index i goes to wheel i; passing fewer indexes than there are wheels throws
		// ArrayIndexOutOfBoundsException.
		wheelcustom.setCurrentItems(index);
	}

	/**
	 * 设置每列宽
	 *
	 * @param weight
	 */
	public void setWeight(float... weight) {
		// Weights are appended to a stored list and only apply to wheels built by a later setData.
		wheelcustom.setWeight(weight);

	}

	/**
	 * 设置选项文字大小
	 *
	 * @param textSize 文本大小
	 */
	public void setTextSize(float textSize) {
		wheelcustom.setTextSize(textSize);
	}

	/**
	 * 设置标题大小
	 *
	 * @param titleSize 标题大小
	 */
	public void setTitleSize(float titleSize) {
		tvTitle.setTextSize(titleSize);
	}

	/**
	 * 设置标题颜色
	 *
	 * @param color 标题颜色
	 */
	public void setTitleColor(int color) {
		tvTitle.setTextColor(color);
	}

	/**
	 * 设置备注大小
	 *
	 * @param NotesSize 备注大小
	 */
	public void setNotesSize(float NotesSize) {
		tv_notes.setTextSize(NotesSize);
	}

	/**
	 * 设置备注颜色
	 *
	 * @param NotesColor 颜色
	 */
	public void setNotesColor(int NotesColor) {
		tv_notes.setTextColor(NotesColor);
	}

	/**
	 * 设置按钮字体大小
	 *
	 * @param ButtonSize
	 */
	public void setButtonSize(float ButtonSize) {
		((TextView) btnCancel).setTextSize(ButtonSize);
		((TextView) btnSubmit).setTextSize(ButtonSize);
	}

	/**
	 * 设置取消按钮颜色
	 *
	 * @param Color
	 */
	public void setCancelColor(int Color) {
		((TextView) btnCancel).setTextColor(Color);
	}

	/**
	 * 设置确认按钮颜色
	 *
	 * @param Color
	 */
	public void setSubmitColor(int Color) {
		((TextView) btnSubmit).setTextColor(Color);
	}

	/**
	 * 设置选项的单位
	 *
	 * @param labels 每列的单位
	 */
	public void setLabels(String... labels) {
		wheelcustom.setLabels(labels);
	}

	/**
	 * 设置是否循环滚动
	 *
	 * @param cyclic 是否循环
	 */
	public void setCyclic(boolean... cyclic) {
		wheelcustom.setCyclic(cyclic);
	}

	@Override
	public void onClick(View v) {
		String tag = (String) v.getTag();
		if (tag.equals(TAG_CANCEL)) {
			dismiss();
		} else {
			// Submit does not dismiss; with three wheels resting on 0, 2 and 5 the listener
			// receives {0, 2, 5}.
			if (customSelectListener != null) {
				int[] currentItems = wheelcustom.getCurrentItems();
				customSelectListener.onCustomSelect(currentItems);
			}
		}
	}

	public void setTitle(String text) {
		tvTitle.setText(text);
	}

	public void setNotes(String text) {
		// A null or empty text leaves the notes view unchanged, so earlier text stays visible.
		if (text != null && !text.equals("")) {
			tv_notes.setText(text);
			tv_notes.setVisibility(View.VISIBLE);
		}
	}

	public void setCustomSelectListener(OnCustomSelectListener customListener) {
		this.customSelectListener = customListener;
	}

	public void setOnScrollResultListener(
			OnScrollResultListener mOnScrollResultListener) {
		this.mOnScrollResultListener = mOnScrollResultListener;
		// Forwarded so that a selection on any wheel reports the indexes of all wheels.
		wheelcustom.setOnScrollResultListener(mOnScrollResultListener);
	}

	public boolean getScrollIng() {
		// True while at least one wheel is scrolling.
		return wheelcustom.getScrollIng();
	}

	/**
	 * currentItems holds one index per wheel, in column order.
	 */
	public interface OnCustomSelectListener<T> {
		void onCustomSelect(int[] currentItems);
	}

	public interface OnScrollResultListener<T> {
		void onScrollResult(int[] currentItems);
	}
}
