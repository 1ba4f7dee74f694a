/*
 * Builds a guide pager from a list of image resource ids, with one FirstCustomPageFragment per id
 * and the last page flagged. After the base view setup it hides the skip button and separator and
 * turns off looping. It also turns on autoplay with a 3000 ms interval and a 1500 ms page
 * animation.
 */
package com.example.bbxpc.myapplication.Activity.Guide;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.bbxpc.myapplication.R;
import com.obdalia.myutils.Utils.ViewPagerScroller;
import com.obdalia.sliding.PageFragment;
import com.obdalia.sliding.SimplePagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 自定义引导
 */

public class CustomPresentationPagerFragment extends SimplePagerFragment {

    //引导图
    public List<Integer> list;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before the base setup runs, so getPagesCount and getPage find a list rather
        // than null if that setup calls them. Each new view starts with an empty list.
        list = new ArrayList<>();
        super.onViewCreated(view,savedInstanceState);
        //隐藏跳过按钮
        getSkipButton().setVisibility(View.GONE);
        //隐藏分割线
        getSeparator().setVisibility(View.GONE);
        //不循环
        setOnIsCirculate(false);
        setScrollfinish(false);
        //轮播时间
        setOnPlayTime(3000L);
        //开启自动轮播
        setCarousel(true);
        //设置PagerIndicator的样式
        getPagerIndicator().setFillColor(getActivity().getResources().getColor(R.color.blue));
        getPagerIndicator().setPageColor(getActivity().getResources().getColor(R.color.Gray100));

        //设置轮播动画的时长
        ViewPagerScroller mScroller = new ViewPagerScroller(getActivity());
        // The duration must be set on the scroller before it is attached to the pager below. At
        // 1500 ms, each animated move takes half of the 3000 ms autoplay interval.
        mScroller.setScrollDuration(1500);
        mScroller.initViewPagerScroll(getViewPager());
    }

    @Override
    protected int getPagesCount() {
        return list.size();
    }

    @Override
    protected PageFragment getPage(int pageNumber) {
        // A page is flagged as last when pageNumber equals size - 1. For example, with 3 images
        // only page 2 gets true.
        return new FirstCustomPageFragment(list.get(pageNumber), pageNumber == list.size() - 1);
    }

    @Override
    protected boolean onSkipButtonClicked(View skipButton) {
        //跳过按钮被点击
        Toast.makeText(getContext(), "Skip button clicked", Toast.LENGTH_SHORT).show();
        // Only shows a toast, and onViewCreated hides this button anyway.
        return true;
    }
}
