/*
 * Sets up every screen in a fixed order. onCreate binds views, keeps a RequestUtils that reports
 * back to this activity and registers the screen with the application. onPostCreate, which Android
 * calls after the subclass's onCreate and onStart, then runs initData() followed by initView().
 * The list, refresh and item-click callbacks are empty so that subclasses override only what they
 * use.
 */
package com.example.bbxpc.myapplication.Activity.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.bbxpc.myapplication.Activity.Main.MainActivity2;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.MyApplication;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.RequestUtils;
import com.obdalia.Base.SlidingActivity;
import com.obdalia.MyRecyclerview.MyBaseAdapter;
import com.obdalia.MyRecyclerview.MyRecyclerView;
import com.obdalia.retrofit.Msg.ObserverListener;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. A subclass sets its layout before super.onCreate; its views are bound
 * there, and initData() then initView() run once its own onCreate body is done. Replies to its
 * requests come to onNotifyData.
 */
public abstract class BaseActivity extends SlidingActivity implements ObserverListener,
        MyRecyclerView.LoadingListener, MyBaseAdapter.OnItemClickListener {
    public BaseActivity context;
    public RequestUtils mRequestUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the layout already set, which is why subclasses call setContentView before
        // super.onCreate.
        ButterKnife.bind(this);
        context = this;
        mRequestUtils = new RequestUtils(this, this);
        MyApplication.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Data goes first so that anything initView() uses, such as adapters and views, already
        // exists; initView always receives SUCCESS here.
        initData();
        initView(Value.ObservableStatus.SUCCESS);
    }

    public abstract void initData();

    public abstract void initView(Value.ObservableStatus status);

    @Override
    public void onNotifyData(ObserverListener.STATUS status, String tag, Object data) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(MyBaseAdapter.BaseViewHolder holder, View view, int position) {
    }

    public void onStartActivity(Intent intent) {
        startActivity(intent);
    }

    public void onStartActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * isSlide false: the screen comes up from the bottom.
     */
    public void onStartActivityForResult(Intent intent, int requestCode, boolean isSlide) {
        startActivityForResult(intent, requestCode);
        if (!isSlide)
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    public void onStartActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    public void onStartActivityMain() {
        onStartActivity(new Intent(this, MainActivity2.class));
    }

    public void finish(int resultCode, Bundle extras) {
        // The result carries the given extras in a new Intent.
        setResult(resultCode, new Intent().putExtras(extras));
        finish();
    }

    public void setSlideable(boolean slideable) {
        // slideLayout comes from SlidingActivity.
        slideLayout.setSlideable(slideable);
    }

    public void setTitlleBg(int color) {
        // color is a color resource id, resolved through the resources before use; the layout must
        // contain layout_title.
        findViewById(R.id.layout_title).setBackgroundColor(getResources().getColor(color));
    }

    public void showInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view to aim the keyboard at; with none, nothing happens.
        if (imm != null && getCurrentFocus() != null)
            imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onDestroy() {
        // Bindings are dropped before the activity itself is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
