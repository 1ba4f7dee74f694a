/*
 * Wires the VIP center screen's widgets into a VipCenterActivity instance. bind looks up each
 * required view by its resource id and casts it into the matching field. For eight of these views
 * it also installs a click listener that forwards to the activity's single onClick dispatcher.
 * unbind later clears the same nineteen fields, and bind must run before any code that reads those
 * fields.
 */
package com.example.bbxpc.myapplication.Activity.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.bbxpc.myapplication.R;

/**
 * The type parameter lets one binder serve VipCenterActivity and any subclass, since every
 * assignment goes through the target's package-visible fields.
 */
public class VipCenterActivity$$ViewBinder<T extends VipCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached right after its own
        // lookup and before the next lookup overwrites the variable.
        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent from the layout, so binding stops rather than leaving a null field; castView
        // likewise reports the field when the view's class does not fit the field type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so rapid taps on the back button, tier rows, payment boxes, pay button or
        // protocol box reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, and onClick tells the controls
                // apart by view.getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
        target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUserName'");
        target.mTvUserName = finder.castView(view, R.id.tv_username, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.tv_channel, "field 'mTvChannel'");
        target.mTvChannel = finder.castView(view, R.id.tv_channel, "field 'mTvChannel'");
        view = finder.findRequiredView(source, R.id.ll_continue_money, "field 'mLLContinueMoney' and method 'onClick'");
        target.mLLContinueMoney = finder.castView(view, R.id.ll_continue_money, "field 'mLLContinueMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_continue_money_name, "field 'mTvContinueMoneyName'");
        target.mTvContinueMoneyName = finder.castView(view, R.id.tv_continue_money_name, "field 'mTvContinueMoneyName'");
        view = finder.findRequiredView(source, R.id.tv_continue_money, "field 'mTvContinueMoney'");
        target.mTvContinueMoney = finder.castView(view, R.id.tv_continue_money, "field 'mTvContinueMoney'");
        view = finder.findRequiredView(source, R.id.ll_mouth_money, "field 'mLLMouthMoney' and method 'onClick'");
        target.mLLMouthMoney = finder.castView(view, R.id.ll_mouth_money, "field 'mLLMouthMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mouth_money_name, "field 'mTvMouthMoneyName'");
        target.mTvMouthMoneyName = finder.castView(view, R.id.tv_mouth_money_name, "field 'mTvMouthMoneyName'");
        view = finder.findRequiredView(source, R.id.tv_mouth_money, "field 'mTvMouthMoney'");
        target.mTvMouthMoney = finder.castView(view, R.id.tv_mouth_money, "field 'mTvMouthMoney'");
        view = finder.findRequiredView(source, R.id.ll_year_money, "field 'mLLYearMoney' and method 'onClick'");
        target.mLLYearMoney = finder.castView(view, R.id.ll_year_money, "field 'mLLYearMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_year_money_name, "field 'mTvYearMoneyName'");
        target.mTvYearMoneyName = finder.castView(view, R.id.tv_year_money_name, "field 'mTvYearMoneyName'");
        view = finder.findRequiredView(source, R.id.tv_year_money, "field 'mTvYearMoney'");
        target.mTvYearMoney = finder.castView(view, R.id.tv_year_money, "field 'mTvYearMoney'");
        // The channel list gets only a field and no listener; its items come later from the
        // adapter set in initView.
        view = finder.findRequiredView(source, R.id.recy_channel, "field 'mRvChannel'");
        target.mRvChannel = finder.castView(view, R.id.recy_channel, "field 'mRvChannel'");
        view = finder.findRequiredView(source, R.id.ctv_wechat, "field 'mCtvWeChat' and method 'onClick'");
        target.mCtvWeChat = finder.castView(view, R.id.ctv_wechat, "field 'mCtvWeChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ctv_alipay, "field 'mCtvAliPay' and method 'onClick'");
        target.mCtvAliPay = finder.castView(view, R.id.ctv_alipay, "field 'mCtvAliPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay' and method 'onClick'");
        target.mBtPay = finder.castView(view, R.id.bt_pay, "field 'mBtPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The protocol box is bound last; its checked state gates the pay request in onClick.
        view = finder.findRequiredView(source, R.id.ctv_protocol, "field 'mCtvProtocol' and method 'onClick'");
        target.mCtvProtocol = finder.castView(view, R.id.ctv_protocol, "field 'mCtvProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared, and the click listeners stay on the views. Those
     * listeners still hold the target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mIvLogo = null;
        target.mTvUserName = null;
        target.mTvDate = null;
        target.mTvChannel = null;
        target.mLLContinueMoney = null;
        target.mTvContinueMoneyName = null;
        target.mTvContinueMoney = null;
        target.mLLMouthMoney = null;
        target.mTvMouthMoneyName = null;
        target.mTvMouthMoney = null;
        target.mLLYearMoney = null;
        target.mTvYearMoneyName = null;
        target.mTvYearMoney = null;
        target.mRvChannel = null;
        target.mCtvWeChat = null;
        target.mCtvAliPay = null;
        target.mBtPay = null;
        target.mCtvProtocol = null;
    }
}
