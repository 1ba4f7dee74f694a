/*
 * Contract for the main screen's menu. The presenter opens it by scaling the pager views and
 * moving the tabs away, closes it by undoing that, and reports OPEN or CLOSE. The view is told of
 * a login.
 */
package com.example.bbxpc.myapplication.Activity.Main;

import android.view.View;
import android.widget.ImageView;

import com.garvebex.weight.ViewPager.NoScrollViewPager;

public class IMainContract {

    public interface Presenter{

        void onScaleMenu(View menu_conten, View flPager, View viewPager,View layout_tabs, ImageView iv_menu);

        void onRestoreMenu(View menu_conten, View flPager, View viewPager, View layout_tabs, ImageView iv_menu);

        void onSwitchMenu(View menu_conten, View flPager, NoScrollViewPager viewPager, View layout_tabs, ImageView iv_menu);

        /**
         * 菜单状态
         */
        enum ViewPageStatus {
            OPEN,
            CLOSE
        }

        ViewPageStatus isViewPageStatus();
    }

    public interface ViewMain {
        void onLoginSuccess();
    }

}
