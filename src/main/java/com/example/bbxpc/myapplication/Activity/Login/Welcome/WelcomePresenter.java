/*
 * Holds two completion flags that the splash view sets as its requests answer, and moves on only
 * when both are true. initData() must run first: it reads whether this is the first start,
 * defaulting to true. onJump clears the stored setting before passing the earlier value to the
 * view.
 */
package com.example.bbxpc.myapplication.Activity.Login.Welcome;

import android.content.Context;

import com.example.bbxpc.myapplication.Bean.ShareKey;
import com.obdalia.myutils.Utils.SPUtils;

/**
 * The splash leads on once both the login refresh and the channels have answered; the first start
 * of the app is told apart by the setting isFirstIn.
 */
public class WelcomePresenter implements IWelcomeContract.Presenter {
    private final IWelcomeContract.View view;
    private final Context context;
    private boolean isChannel, isRefresh, isFirstIn;

    public WelcomePresenter(IWelcomeContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public boolean isChannel() {
        return isChannel;
    }

    @Override
    public void setIsChannel(boolean isChannel) {
        this.isChannel = isChannel;
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    @Override
    public void initData() {
        // The default of true makes a fresh install count as a first start.
        isFirstIn = (Boolean) SPUtils.get(context, ShareKey.isFirstIn, true);
    }

    @Override
    public void onJump() {
        // Called after each answer: the first call finds one flag still false and does nothing,
        // and the second goes through. Calling it again after both are set jumps again.
        if (isChannel && isRefresh) {
            // Stored before the jump, while the view still gets the value read in initData, so the
            // next app start reads false.
            SPUtils.put(context, ShareKey.isFirstIn, false);
            view.onJump(isFirstIn);
        }
    }

    /**
     * Nothing asks the splash for an update any more; the main screen checks the version.
     */
    @Override
    public void onUpdate(boolean update, String version) {
    }
}
