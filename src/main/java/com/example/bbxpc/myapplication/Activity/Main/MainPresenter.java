/*
 * Opens and closes the main screen's menu by shrinking the pager views to half size around
 * flPager's bottom centre and sliding the tabs off the top, then reversing it. mViewPageStatus
 * starts at CLOSE and decides which of the two onSwitchMenu runs. Every listener in the static
 * list, shared by all instances, is told the status when the open slide ends and 400 ms after a
 * close.
 */
package com.example.bbxpc.myapplication.Activity.Main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.bbxpc.myapplication.R;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.garvebex.weight.ViewPager.NoScrollViewPager;

import java.util.ArrayList;

public class MainPresenter implements IMainContract.Presenter{

    private IMainContract.ViewMain mainview;
    private Activity context;

    /**
     * 菜单状态
     */
    private IMainContract.Presenter.ViewPageStatus mViewPageStatus = IMainContract.Presenter.ViewPageStatus.CLOSE;

    private float x;
    private float y;
    /**
     * 0.5 halves the pager views while the menu is open; closing scales them back to 1.
     */
    private float scale = 0.5f;
    /** The tabs' slide out; a close before it ends stops it first. */
    private ObjectAnimator tabsOutAnim;

    public interface MenuStatisListener {
        void onMenuStatus(IMainContract.Presenter.ViewPageStatus status);
    }
    public static ArrayList<MenuStatisListener> mMenuStatisListener_lisy = new ArrayList<MenuStatisListener>();
    /**
     * A listener already in the list is not added again, so one listener is not called twice in a
     * single round.
     */
    public static void setMenuStatisListener(MenuStatisListener mMenuStatisListener) {
        if (!mMenuStatisListener_lisy.contains(mMenuStatisListener))
            mMenuStatisListener_lisy.add(mMenuStatisListener);
    }

    public MainPresenter(Activity context, IMainContract.ViewMain mainview) {
        this.context = context;
        this.mainview = mainview;
    }

    @Override
    public void onScaleMenu(View menu_conten, View flPager, View viewPager,View layout_tabs, ImageView iv_menu) {
        menu_conten.setVisibility(View.VISIBLE);
        iv_menu.setImageResource(R.mipmap.icon_close);
        // The tabs slide from their current y to -500 px over 500 ms. The listener is added after
        // start, which still works because the end callback comes on a later frame.
        tabsOutAnim = ObjectAnimator.ofFloat(layout_tabs, "y",
                new float[]{layout_tabs.getY(), -500f});
        tabsOutAnim.setDuration(500);
        tabsOutAnim.start();
        tabsOutAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hiding the tabs and restyling the pager wait for the slide to end. The status
                // sent is OPEN, because it was set before this callback can run.
                layout_tabs.setVisibility(View.INVISIBLE);
                flPager.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                ((ViewPager) viewPager).setPageMargin(context.getResources().getDimensionPixelOffset(R.dimen.DIMEN_10DP));

                if (!mMenuStatisListener_lisy.isEmpty())
                {
                    for(int i = 0;i < mMenuStatisListener_lisy.size(); i++)
                    {
                        mMenuStatisListener_lisy.get(i).onMenuStatus(mViewPageStatus);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // Pivot at flPager's bottom centre: width 1080 at x 0 and height 1600 at y 200 give x =
        // 540 and y = 1800. width / 2 is integer division, so 1081 also gives 540.
        x = (flPager.getWidth() / 2 + flPager.getX());
        y = (flPager.getHeight() + flPager.getY());

        // flPager shrinks only vertically and viewPager only horizontally, both around the same
        // pivot.
        ViewPropertyAnimator.animate(flPager).scaleY(scale).setDuration(300);
        ViewPropertyAnimator.animate(viewPager).scaleX(scale).setDuration(300);
        ViewHelper.setPivotX(viewPager, x);
        ViewHelper.setPivotY(viewPager, y);
        ViewHelper.setPivotX(flPager, x);
        ViewHelper.setPivotY(flPager, y);
        ViewHelper.setScaleX(viewPager, scale);
        ViewHelper.setScaleY(flPager, scale);

        // Set right away, before any animation ends, so a quick second onSwitchMenu call already
        // closes.
        mViewPageStatus = IMainContract.Presenter.ViewPageStatus.OPEN;
    }

    @Override
    public void onRestoreMenu(View menu_conten, View flPager, View viewPager,View layout_tabs, ImageView iv_menu) {
        // A slide out still running ends here, so its end can't hide the tabs later.
        if (tabsOutAnim != null) tabsOutAnim.cancel();
        // Animator.cancel() above also runs onAnimationEnd, which hides the tabs and reports OPEN,
        // so making them visible has to come after it.
        layout_tabs.setVisibility(View.VISIBLE);
        iv_menu.setImageResource(R.mipmap.icon_menu);
        // The tabs slide back only when getNoScroll() is false, from wherever they are to their
        // place in the layout.
        if(!((NoScrollViewPager) viewPager).getNoScroll()){
            ObjectAnimator tabsBackAnim = ObjectAnimator.ofFloat(layout_tabs, "y",
                    new float[]{layout_tabs.getY(), layout_tabs.getTop()});
            tabsBackAnim.setDuration(500);
            tabsBackAnim.start();
        }

        // Same pivot as when opening, so the views grow back the way they shrank.
        x = (flPager.getWidth() / 2 + flPager.getX());
        y = (flPager.getHeight() + flPager.getY());

        ViewPropertyAnimator.animate(flPager).scaleY(1f).setDuration(300);
        ViewPropertyAnimator.animate(viewPager).scaleX(1f).setDuration(300);
        ViewHelper.setPivotX(viewPager, x);
        ViewHelper.setPivotY(viewPager, y);
        ViewHelper.setPivotX(flPager, x);
        ViewHelper.setPivotY(flPager, y);
        ViewHelper.setScaleX(viewPager, 1f);
        ViewHelper.setScaleY(flPager, 1f);

        mViewPageStatus = IMainContract.Presenter.ViewPageStatus.CLOSE;
        // The Handler posts on the calling thread's looper. After 400 ms the listeners get
        // whatever mViewPageStatus is then, which is OPEN if the menu was reopened in between.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mMenuStatisListener_lisy.isEmpty())
                {
                    for(int i = 0;i < mMenuStatisListener_lisy.size(); i++)
                    {
                        mMenuStatisListener_lisy.get(i).onMenuStatus(mViewPageStatus);
                    }
                }
            }
        }, 400);
    }


    @Override
    public void onSwitchMenu(View menu_conten, View flPager, NoScrollViewPager viewPager,View layout_tabs, ImageView iv_menu) {
        // OPEN closes and CLOSE opens, so repeated calls toggle the menu.
        switch (mViewPageStatus) {
            case OPEN:
                onRestoreMenu(menu_conten, flPager, viewPager,layout_tabs, iv_menu);
                break;
            case CLOSE:
                onScaleMenu(menu_conten, flPager, viewPager,layout_tabs, iv_menu);
                break;
        }
    }

    @Override
    public ViewPageStatus isViewPageStatus() {
        return mViewPageStatus;
    }


}
