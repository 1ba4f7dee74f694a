/*
 * Hosts a page's view that the subclass builds and keeps, wrapping it in a fresh FrameLayout each
 * time the fragment's view is made and then calling init(). The first load, initView(), is gated
 * by firstLoadFinish. It fires from whichever comes second: the view existing (onViewCreated) or
 * the page becoming visible (setUserVisibleHint). Requests go through one lazily made RequestUtils
 * that reports back to this fragment.
 */
package com.example.app.myapplication.Activity.Base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.bbxpc.myapplication.Bean.Extra.Extra.TabsMsg;
import com.example.bbxpc.myapplication.Utils.RequestUtils;
import com.obdalia.retrofit.Msg.ObserverListener;

/**
 * Base of the app's pages. The subclass builds its view once in getMainView(); it is shown in
 * flayout, then init() runs. initView() is the first load: it runs when the page is first seen
 * (or when the screen asks for it) and marks the page loaded; setInitView(false) asks for it again.
 * Replies to the page's requests come to onNotifyData.
 */
public abstract class MyFragment extends Fragment implements ObserverListener {
    protected View mainview;
    protected LayoutInflater inflater;
    protected FrameLayout flayout;
    protected boolean hide = true;
    protected boolean firstLoadFinish;
    private RequestUtils mRequestUtils;

    /**
     * Returns the kept view as it is. Subclasses override it to inflate on the first call, and
     * onCreateView relies on it not returning null.
     */
    public View getMainView() {
        return mainview;
    }

    public View getMainview() {
        return mainview;
    }

    public void setMainview(View mainview) {
        this.mainview = mainview;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public FrameLayout getFlayout() {
        return flayout;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isFirstLoadFinish() {
        return firstLoadFinish;
    }

    public void setFirstLoadFinish(boolean firstLoadFinish) {
        this.firstLoadFinish = firstLoadFinish;
    }

    /**
     * Sets the same flag as setFirstLoadFinish; false lets the next visibility change or view
     * creation run initView() again.
     */
    public void setInitView(boolean initView) {
        firstLoadFinish = initView;
    }

    public View requireView() {
        if (getView() == null)
            throw new IllegalStateException("Fragment " + this + " has no view yet");
        return getView();
    }

    /**
     * Returns the tab index stored by setBundlePosition, or 0 when the fragment has no arguments.
     */
    public int getPosition() {
        return getArguments() != null ? getArguments().getInt(TabsMsg.position) : 0;
    }

    public void setBundlePosition(int position) {
        // Reuses the existing arguments so their other keys stay; a new Bundle is attached only
        // when there were none.
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        bundle.putInt(TabsMsg.position, position);
        if (getArguments() == null)
            setArguments(bundle);
    }

    public RequestUtils getMRequestUtils() {
        // Made on first use with whatever activity the fragment has at that moment, then kept for
        // the fragment's life.
        if (mRequestUtils == null)
            mRequestUtils = new RequestUtils(getActivity(), this);
        return mRequestUtils;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        flayout = new FrameLayout(getActivity());
        // The same view object comes back on every view recreation, so it is first taken out of
        // its old parent, since Android refuses to add a view that still has one.
        View view = getMainView();
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
        flayout.addView(view);
        // Runs on every view creation, after the kept view is inside flayout, so subclasses can
        // look up its children.
        init();
        return flayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a page that was already marked visible before its view existed.
        if (getUserVisibleHint() && !firstLoadFinish)
            initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a page whose view exists but which only now becomes visible; the flag stops a
        // second load.
        if (isVisibleToUser && getView() != null && !firstLoadFinish)
            initView();
    }

    public void init() {
    }

    public void initView() {
        firstLoadFinish = true;
    }

    public void initLogin() {
    }

    @Override
    public void onNotifyData(ObserverListener.STATUS status, String tag, Object data) {
    }

    public void onStartActivity(Intent intent) {
        startActivity(intent);
    }

    public void onStartActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
