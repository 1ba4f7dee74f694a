/*
 * Inflates two wheels and two buttons into the picker's content area and wires the buttons to
 * onClick. setData fills both wheels, the second from options2's first list. With linkage on, each
 * choice the first wheel settles on swaps the second wheel's list and resets it to its first item.
 * Cancel dismisses the picker, while submit only reports the two indices.
 */
package com.obdalia.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdalia.pickerview.adapter.ArrayWheelAdapter;
import com.obdalia.pickerview.lib.WheelView;
import com.obdalia.pickerview.view.BasePickerView;

import java.util.ArrayList;

/**
 * Two linked wheels: the second shows the options of the first's current item. Submit reports the
 * chosen indices and leaves closing to the caller.
 */
public class OptionsPickerView extends BasePickerView implements View.OnClickListener {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final View btnSubmit, btnCancel;
    private final TextView tvTitle;
    private final WheelView wv1, wv2;
    /**
     * Kept so the first wheel's listener can look up the list for its index.
     */
    private ArrayList<ArrayList<String>> options2;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        wv1 = (WheelView) findViewById(R.id.options1);
        wv2 = (WheelView) findViewById(R.id.options2);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    public void setData(ArrayList<String> options1, ArrayList<ArrayList<String>> options2, boolean linkage) {
        this.options2 = options2;
        wv1.setAdapter(new ArrayWheelAdapter<>(options1, 8));
        // options2 must hold a list at index 0.
        wv2.setAdapter(new ArrayWheelAdapter<>(options2.get(0), 8));
        // The wheel calls this when a drag ends, with its settled index.
        wv1.setOnItemSelectedListener(index -> {
            if (linkage) {
                // With linkage off the second wheel keeps options2's first list whatever is
                // chosen; resetting to 0 keeps its index inside a shorter list.
                wv2.setAdapter(new ArrayWheelAdapter<>(this.options2.get(index), 8));
                wv2.setCurrentItem(0);
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTextSize(float size) {
        wv1.setTextSize(size);
        wv2.setTextSize(size);
    }

    public void setTitleSize(float size) {
        tvTitle.setTextSize(size);
    }

    public void setButtonSize(float size) {
        ((TextView) btnSubmit).setTextSize(size);
        ((TextView) btnCancel).setTextSize(size);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv1.setCyclic(cyclic1);
        wv2.setCyclic(cyclic2);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * True while a finger is down on either wheel.
     */
    public boolean getScrollIng() {
        return wv1.getScrollIng() || wv2.getScrollIng();
    }

    @Override
    public void onClick(View v) {
        // The third index is always 0, since there are only two wheels.
        if (v == btnCancel)
            dismiss();
        else if (listener != null)
            listener.onOptionsSelect(wv1.getCurrentItem(), wv2.getCurrentItem(), 0);
    }
}
