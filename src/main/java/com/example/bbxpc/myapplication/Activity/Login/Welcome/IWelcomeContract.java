/*
 * Contract between the welcome screen and its presenter: the presenter keeps channel-loaded and
 * refresh flags and is asked to jump, and the view opens the next screen or finishes.
 */
package com.example.bbxpc.myapplication.Activity.Login.Welcome;

public interface IWelcomeContract {
    interface Presenter {
        boolean isChannel();

        void setIsChannel(boolean isFirst);


        boolean isRefresh();

        void setIsRefresh(boolean isRefresh);

        void initData();

        void onJump();

        void onUpdate(boolean update, String version);
    }

    interface View {

        /**
         * 跳转页面
         */
        void onJump(boolean isFirstIn);

        void onfinish();


    }
}
