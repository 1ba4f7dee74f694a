/*
 * Task that places a VIP payment order. The constructor copies its four strings into a PayBuild,
 * requestClass hands that PayBuild out, and getObservable posts getRequestBody() to BASE_URL_V2
 * plus PayApi.url. It returns PayModel as the result type and, unlike the other tasks here,
 * answers true to isShow.
 */
package com.example.bbxpc.myapplication.retrofit.model.pay;

import android.content.Context;

import com.example.bbxpc.myapplication.Bean.Config;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("支付订单")
public class VipPayTask extends MyBaseTask {
    PayBuild mBuild;

    /**
     * Arguments map one to one: user_id, channelId to channel_id, type, and payType to pay_type.
     */
    public VipPayTask(Context context, ObserverListener ob, String user_id, String channelId, String type, String payType) {
        super(context, ob);
        mBuild = new PayBuild(context);
        mBuild.setUser_id(user_id);
        mBuild.setChannel_id(channelId);
        mBuild.setType(type);
        mBuild.setPay_type(payType);
    }

    @Override
    public Observable<String> getObservable() {
        // URL and body are built on each call, so a changed base URL in Config applies to the next
        // request.
        return ((PayApi) getBaseApi()).postString(Config.getInstance().BASE_URL_V2 + PayApi.url, getRequestBody());
    }

    @Override
    public boolean isEncrypt() {
        return true;
    }

    @Override
    public boolean isShow() {
        return true;
    }

    @Override
    public boolean isReturnString() {
        return false;
    }

    @Override
    public boolean isToast() {
        return true;
    }

    @Override
    public String getDataType() {
        return "vip_pay";
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return PayModel.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return PayApi.class;
    }
}
