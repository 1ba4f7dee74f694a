/*
 * Tags each bean with the uppercase first letter of its name's pinyin, sorts the shared list by
 * that tag, and turns touches on a strip of letters into scrolls of the LinearLayoutManager.
 * needRealIndex is read only inside setSourceDatas, so it must be set before that call;
 * headerViewCount is read on every touch.
 */
package com.obdalia.PinnedHeader.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obdalia.PinnedHeader.IndexBar.bean.BaseIndexPinyinBean;
import com.obdalia.PinnedHeader.suspension.SuspensionDecoration;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The A–Z bar beside a list: setSourceDatas files each item under the first letter of its name's
 * pinyin and sorts the list by it; touching a letter scrolls the list to its first item and shows
 * the letter in the hint view.
 */
public class IndexBar extends View {
    /**
     * Position in this string is the sort key, so items tagged # go last.
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexes = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> datas = new ArrayList<>();
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private boolean needRealIndex;
    private int headerViewCount;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        for (char c : LETTERS.toCharArray())
            indexes.add(String.valueOf(c));
    }

    public IndexBar setPressedShowTextView(TextView pressedShowTextView) {
        this.pressedShowTextView = pressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setSuspensionDecoration(SuspensionDecoration decoration) {
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        for (BaseIndexPinyinBean bean : datas)
            bean.setBaseIndexTag(tagOf(bean.getTarget()));
        // A stable in-place sort: items sharing a letter keep their order, and every holder of the
        // list sees the new order; tag positions run 0 to 26, so the subtraction cannot overflow.
        Collections.sort(datas, (a, b) -> LETTERS.indexOf(a.getBaseIndexTag()) - LETTERS.indexOf(b.getBaseIndexTag()));
        // Collects each tag once in sorted order: tags B, B, D, # give the strip B, D, #.
        if (needRealIndex) {
            indexes = new ArrayList<>();
            for (BaseIndexPinyinBean bean : datas)
                if (!indexes.contains(bean.getBaseIndexTag()))
                    indexes.add(bean.getBaseIndexTag());
        }
        return this;
    }

    static String tagOf(String name) {
        if (name == null || name.isEmpty())
            return "#";
        char first = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        // pinyin4j gives null for a non-Chinese character, which is then used itself; otherwise
        // the first reading's lowercase initial is uppercased, so a polyphone takes its first
        // reading.
        char letter = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : first);
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Equal slots with the baseline three quarters down: 540 px and 27 letters give 20 px
        // slots, with A's baseline at 15.
        float step = (float) getHeight() / indexes.size();
        for (int i = 0; i < indexes.size(); i++)
            canvas.drawText(indexes.get(i), getWidth() / 2f, step * (i + 0.75f), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The finger maps to a slot by proportion: y = 100 on that bar gives (int)(100 / 540 * 27)
        // = 5, the letter F.
        int i = (int) (event.getY() / getHeight() * indexes.size());
        // Release, cancel or a finger beyond the bar hides the hint; returning true keeps the
        // gesture coming here.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL || i < 0 || i >= indexes.size()) {
            if (pressedShowTextView != null)
                pressedShowTextView.setVisibility(GONE);
            return true;
        }
        String tag = indexes.get(i);
        if (pressedShowTextView != null) {
            pressedShowTextView.setText(tag);
            pressedShowTextView.setVisibility(VISIBLE);
        }
        // Jumps to the first item with the letter, past the header rows; a letter with no item
        // only changes the hint.
        for (int p = 0; p < datas.size(); p++)
            if (tag.equals(datas.get(p).getBaseIndexTag())) {
                if (layoutManager != null)
                    layoutManager.scrollToPositionWithOffset(p + headerViewCount, 0);
                break;
            }
        return true;
    }
}
