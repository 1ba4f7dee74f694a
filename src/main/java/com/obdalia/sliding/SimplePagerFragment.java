/*
 * onViewCreated wires the ViewPager's adapter to getPagesCount and getPage and keeps the dot
 * indicator in step with page changes. Only setCarousel queues the turn runnable on the
 * main-thread handler. The runnable advances one page and reposts itself every playTime. It stops
 * at the last page when circulate is off, on setCarousel(false), or when the view is destroyed.
 */
package com.obdalia.sliding;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdalia.myutils.R;

/**
 * Pages the subclass gives (getPagesCount, getPage) with dots, a skip button and a separator above
 * it. With carousel on, the pages turn every play time, back to the first when circulating; with
 * scroll-finish on, turning past the last page closes the screen.
 */
public abstract class SimplePagerFragment extends Fragment {
    private final Handler handler = new Handler();
    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    private View skipButton, separator;
    private boolean circulate = true, scrollFinish;
    private long playTime = 3000;
    /**
     * Example with 3 pages, on page 2: next is 3. With circulate true it jumps to page 0 and keeps
     * going. With circulate false the carousel ends and, if scrollFinish is set, the activity
     * finishes.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // viewPager must be set by the time this first runs, which is playTime after
            // setCarousel.
            int next = viewPager.getCurrentItem() + 1;
            if (next < getPagesCount()) {
                viewPager.setCurrentItem(next);
            } else if (circulate) {
                viewPager.setCurrentItem(0);
            } else {
                if (scrollFinish)
                    getActivity().finish();
                return;
            }
            handler.postDelayed(this, playTime);
        }
    };

    protected abstract int getPagesCount();

    protected abstract PageFragment getPage(int pageNumber);

    protected abstract boolean onSkipButtonClicked(View skipButton);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        indicator = (CirclePageIndicator) view.findViewById(R.id.pager_indicator);
        skipButton = view.findViewById(R.id.skip);
        separator = view.findViewById(R.id.separator);
        // Only a true return finishes the activity, so a subclass can handle the tap itself by
        // returning false.
        skipButton.setOnClickListener(v -> {
            if (onSkipButtonClicked(v))
                getActivity().finish();
        });
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return getPage(position);
            }

            @Override
            public int getCount() {
                return getPagesCount();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setPages(getPagesCount(), position);
            }
        });
        // The change listener is not called for the first page, so the dots are set to page 0
        // here.
        indicator.setPages(getPagesCount(), 0);
    }

    public View getSkipButton() {
        return skipButton;
    }

    public View getSeparator() {
        return separator;
    }

    public CirclePageIndicator getPagerIndicator() {
        return indicator;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnIsCirculate(boolean circulate) {
        this.circulate = circulate;
    }

    public void setScrollfinish(boolean scrollFinish) {
        this.scrollFinish = scrollFinish;
    }

    /**
     * A turn already queued keeps its old delay; the new value applies from the next repost.
     */
    public void setOnPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setCarousel(boolean carousel) {
        // Removing first keeps at most one turn queued, so repeated setCarousel(true) calls do not
        // speed up paging.
        handler.removeCallbacks(turn);
        if (carousel)
            handler.postDelayed(turn, playTime);
    }

    @Override
    public void onDestroyView() {
        // A queued turn would otherwise run against the destroyed pager.
        handler.removeCallbacks(turn);
        super.onDestroyView();
    }
}
