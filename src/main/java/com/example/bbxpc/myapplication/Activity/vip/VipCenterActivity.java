/*
 * Runs the VIP center screen, which shows the user's membership state and three price tiers plus a
 * channel list, and starts a payment. The current tier or channel choice is kept in one shared
 * Order. initView gives that Order to the channel adapter and requests VIP data. onNotifyData
 * fills the screen from a "vip_center" response, and for a "vip_pay" response it starts either the
 * Alipay PayTask or the WeixinUtils payment. The Alipay result returns through mHandler on the
 * main thread, and each PayEvent received through EventBus triggers a new VIP request.
 */
package com.example.bbxpc.myapplication.Activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Adapter.vip.VipChannelAdapter;
import com.example.bbxpc.myapplication.Bean.Order;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.Bean.event.PayEvent;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.ImageUtils;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.model.Vip.VipModel;
import com.example.bbxpc.myapplication.retrofit.model.pay.PayModel;
import com.obdalia.OAuth.AuthPlatform;
import com.obdalia.OAuth.PlatformWeixin.WeixinUtils;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends BaseActivity  {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_logo)
    ImageView mIvLogo;
    @Bind(R.id.tv_username)
    TextView mTvUserName;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_channel)
    TextView mTvChannel;
    @Bind(R.id.ll_continue_money)
    LinearLayout mLLContinueMoney;
    @Bind(R.id.tv_continue_money_name)
    TextView mTvContinueMoneyName;
    @Bind(R.id.tv_continue_money)
    TextView mTvContinueMoney;
    @Bind(R.id.ll_mouth_money)
    LinearLayout mLLMouthMoney;
    @Bind(R.id.tv_mouth_money_name)
    TextView mTvMouthMoneyName;
    @Bind(R.id.tv_mouth_money)
    TextView mTvMouthMoney;
    @Bind(R.id.ll_year_money)
    LinearLayout mLLYearMoney;
    @Bind(R.id.tv_year_money_name)
    TextView mTvYearMoneyName;
    @Bind(R.id.tv_year_money)
    TextView mTvYearMoney;
    @Bind(R.id.recy_channel)
    RecyclerView mRvChannel;
    @Bind(R.id.ctv_wechat)
    CheckedTextView mCtvWeChat;
    @Bind(R.id.ctv_alipay)
    CheckedTextView mCtvAliPay;
    @Bind(R.id.bt_pay)
    Button mBtPay;
    @Bind(R.id.ctv_protocol)
    CheckedTextView mCtvProtocol;

    /**
     * Created in initView; setGolabTextBg calls into it, so that method must not run before
     * initView.
     */
    private VipChannelAdapter mVipChannelAdapter;
    /**
     * Starts with no channel and the monthly type, so the first setGolabTextBg call in initView
     * highlights the monthly tier; this same instance is handed to the adapter.
     */
    private Order mOrder = new Order("",Order.MOUTH_TYPE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so whatever the base class does during its
        // onCreate can already find these views.
        setContentView(R.layout.activity_vip_center);
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so PayEvents are received only while the
        // activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Delivered on the main thread; each PayEvent looks the user up again and re-requests VIP data
     * for that user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent payEvent) {
        String user_id = UserUtils.getInfo().getUserId();
        mRequestUtils.requestVip(user_id);
    }


    @Override
    public void initView(Value.ObservableStatus observable) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvChannel.setLayoutManager(linearLayoutManager);
        List<VipModel.ChannelVip> channelVipList = new ArrayList<>();
        // With nested scrolling off, the list does not run its own nested scroll inside the
        // enclosing layout.
        mRvChannel.setNestedScrollingEnabled(false);
        // The adapter starts empty and shares mOrder; channels arrive later through setChannelVips
        // in onNotifyData.
        mRvChannel.setAdapter(mVipChannelAdapter = new VipChannelAdapter(this,channelVipList,mOrder));
        String user_id = UserUtils.getInfo().getUserId();
        mRequestUtils.requestVip(user_id);

        // Must come after the adapter assignment above, because setGolabTextBg passes the order to
        // mVipChannelAdapter.
        setGolabTextBg(mOrder);
    }

    @OnClick({R.id.iv_back,R.id.ll_continue_money,R.id.ll_mouth_money,R.id.ll_year_money,R.id.ctv_wechat,R.id.ctv_alipay,R.id.ctv_protocol,
            R.id.bt_pay})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_continue_money:
                // Clearing channelId is what lets the tier light up, since setGolabTextBg
                // highlights a tier only when channelId is empty and the type matches.
                mOrder.channelId = "";
                mOrder.type = Order.CONTINUE_TYPE;
                setGolabTextBg(mOrder);
                break;
            case R.id.ll_mouth_money:
                mOrder.channelId = "";
                mOrder.type = Order.MOUTH_TYPE;
                setGolabTextBg(mOrder);
                break;
            case R.id.ll_year_money:
                mOrder.channelId = "";
                mOrder.type = Order.YEAR_TYPE;
                setGolabTextBg(mOrder);
                break;
            // Setting both boxes on every click keeps the two payment options mutually exclusive.
            case R.id.ctv_wechat:
                mCtvWeChat.setChecked(true);
                mCtvAliPay.setChecked(false);
                break;
            case R.id.ctv_alipay:
                mCtvWeChat.setChecked(false);
                mCtvAliPay.setChecked(true);
                break;
            case R.id.ctv_protocol:
                mCtvProtocol.setChecked(mCtvProtocol.isChecked() ? false : true);
                break;
            case R.id.bt_pay:
                // Payment is requested only when the protocol box is checked; otherwise a toast is
                // shown and nothing is sent.
                if (!mCtvProtocol.isChecked()) {
                    ToastUtil.showToast(context,"请选同意会员服务协议！");
                    return;
                }
                String user_id = UserUtils.getInfo().getUserId();
                // The type is sent as its string form. The method is "1" when the Alipay box is
                // checked and "2" otherwise, which includes the case where neither box is checked.
                mRequestUtils.requestPay(user_id,mOrder.channelId,mOrder.type+"",mCtvAliPay.isChecked() ? "1" : "2");
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Stores the order, then highlights at most one tier. For example, an empty channelId with
     * CONTINUE_TYPE lights only the continue row, while a non-empty channelId leaves all three
     * rows unlit; the order is then passed to the adapter.
     */
    public void setGolabTextBg(Order order) {
        mOrder = order;
        setGolabColor(mLLContinueMoney,mTvContinueMoneyName,mTvContinueMoney,TextUtils.isEmpty(order.channelId) && order.type == Order.CONTINUE_TYPE);
        setGolabColor(mLLMouthMoney,mTvMouthMoneyName,mTvMouthMoney,TextUtils.isEmpty(order.channelId) && order.type == Order.MOUTH_TYPE);
        setGolabColor(mLLYearMoney,mTvYearMoneyName,mTvYearMoney,TextUtils.isEmpty(order.channelId) && order.type == Order.YEAR_TYPE);

        mVipChannelAdapter.setOrder(order);
    }

    /**
     * Selected rows invert the unselected look: black text on the ffffd200 background versus
     * ffffd200 text on the black background.
     */
    public void setGolabColor(LinearLayout ll,TextView tv_name,TextView tv_money,boolean isCheck) {
        if (isCheck) {
            ll.setBackgroundResource(R.drawable.shape_corners_ffffd200_10);
            tv_name.setTextColor(Color.parseColor("#ff000000"));
            tv_money.setTextColor(Color.parseColor("#ff000000"));
        }else {
            ll.setBackgroundResource(R.drawable.shape_corners_ff000000_10);
            tv_name.setTextColor(Color.parseColor("#ffffd200"));
            tv_money.setTextColor(Color.parseColor("#ffffd200"));
        }
    }


    @Override
    public void onNotifyData(ObserverListener.STATUS status, String method, Object data) {
        super.onNotifyData(status, method, data);
        // The instanceof test also rules out null, and the base class has already received the
        // notification before this screen handles it.
        if (TextUtils.equals(method,"vip_center") && data != null && data instanceof VipModel) {
            VipModel vipModel = (VipModel) data;
            // A response without data leaves the screen unchanged.
            if (vipModel.data == null) {
                return;
            }
            VipModel.VipData vipData = vipModel.data;

            mTvUserName.setText(vipData.user_info.name);
            if (UserUtils.getUser() != null && !TextUtils.isEmpty(UserUtils.getUser().getAvatar())) {
                ImageUtils.display(mIvLogo,UserUtils.getUser().getAvatar());
            }

            // An is_vip of "0" shows the not-member text. Any other value shows over_time, or
            // hides the date line when over_time is empty.
            if (TextUtils.equals(vipData.user_info.is_vip,"0")) {
                mTvDate.setVisibility(View.VISIBLE);
                mTvDate.setText("您还不是会员");
            }else {
                if (!TextUtils.isEmpty(vipData.user_info.over_time)) {
                    mTvDate.setVisibility(View.VISIBLE);
                    mTvDate.setText(vipData.user_info.over_time);
                }else {
                    mTvDate.setVisibility(View.GONE);
                }
            }

            // Cleared first so entries from an earlier response don't pile up. Each channel then
            // adds "name over_time", joined by newlines, so channels A with x and B with y give "A
            // x\nB y".
            mTvChannel.setText("");
            if (vipData.vip_channel_info.isEmpty()) {
                mTvChannel.setVisibility(View.GONE);
            }else {
                mTvChannel.setVisibility(View.VISIBLE);
                for (VipModel.VipChannelInfo vipChannelInfo : vipData.vip_channel_info) {
                    if (!TextUtils.isEmpty(mTvChannel.getText().toString())) {
                        mTvChannel.setText(mTvChannel.getText().toString() + "\n" + vipChannelInfo.channel_name + " " + vipChannelInfo.over_time);
                    }else {
                        mTvChannel.setText(vipChannelInfo.channel_name + " " + vipChannelInfo.over_time);
                    }

                }
            }


            // Each tier's price is wrapped as "¥", amount, "元", so 30 becomes "¥30元".
            mTvContinueMoney.setText("¥" + vipData.golab.continue_money + "元");
            mTvMouthMoney.setText("¥" + vipData.golab.mouth_money + "元");
            mTvYearMoney.setText("¥" + vipData.golab.year_money + "元");

            mVipChannelAdapter.setChannelVips(vipData.channel_vip);
        }else if (TextUtils.equals(method,"vip_pay") && !mRequestUtils.isDataFail(status) && data instanceof PayModel) {
            PayModel payModel = (PayModel) data;

            PayModel.PayData payData = payModel.data;
            if (payData == null) {
                return;
            }
            // A non-empty alipy_sdk string selects Alipay; otherwise the WeixinUtils payment
            // starts with the remaining payData fields.
            if (!TextUtils.isEmpty(payData.alipy_sdk)) {
                toAliPay(payData.alipy_sdk);
            }else {
                WeixinUtils weixinUtils = new WeixinUtils(this, AuthPlatform.WX, "YOUR_WECHAT_APP_ID");
                weixinUtils.pay(payData.appid,payData.noncestr,payData.packageValue,payData.partnerid,payData.prepayid,payData.timestamp,payData.sign);
            }
        }
    }


    /*
   支付宝支付
    */
    private void toAliPay(final String alipy_sdk) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread and posts its
        // result map to mHandler. An empty order string starts nothing.
        if (!TextUtils.isEmpty(alipy_sdk)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(VipCenterActivity.this);
                    Map<String, String> result = alipay.payV2(alipy_sdk, true);
                    android.os.Message msg = new android.os.Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Bound to the main looper, so result handling, toasts and activity starts run on the UI
     * thread.
     */
    private Handler mHandler = new android.os.Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Map<String, String> result = (Map<String, String>) msg.obj;
            if (result != null) {
                String resultStatus = result.get("resultStatus");
                // A resultStatus of "9000" reloads VIP data and opens PaySucceedActivity, and
                // "8000" only shows a toast. An empty status does nothing, and any other value
                // opens PayFailActivity.
                if (TextUtils.equals(resultStatus, "9000")) {
                    String user_id = UserUtils.getInfo().getUserId();
                    mRequestUtils.requestVip(user_id);
                    startActivity(new Intent(VipCenterActivity.this,PaySucceedActivity.class));
                } else if (TextUtils.isEmpty(resultStatus)) {

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtil.showToast(getApplicationContext(), "等待支付,已订单为准。");
                } else {
                    startActivity(new Intent(VipCenterActivity.this,PayFailActivity.class));
                }
            }
        }
    };

}
