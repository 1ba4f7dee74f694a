/*
 * WeChat login or registration, chosen once by isRegister. The constructor copies the WeChat
 * tokens into a WxLoginBuild, and getObservable posts that body to either the register endpoint or
 * the login endpoint of WxLoginApi. getDataType follows the same flag, so a reply is tagged
 * Msg.WXRegister or Msg.WXLogin. Both kinds of reply are read as WxLogin.
 */
package com.example.bbxpc.myapplication.retrofit.model.Login.WxLogin;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("微信登录")
public class WxLoginTask extends MyBaseTask {
    WxLoginBuild mBuild;
    /**
     * This flag is fixed at construction. getObservable and getDataType both read it, so the
     * endpoint and the reply tag always agree.
     */
    boolean isRegister;

    public WxLoginTask(Context context, ObserverListener ob, String accessToken, String openid, String unionid, boolean isRegister) {
        super(context, ob);
        this.isRegister = isRegister;
        mBuild = new WxLoginBuild(context);
        mBuild.setAccess_token(accessToken);
        mBuild.setOpenid(openid);
        mBuild.setUnionid(unionid);
    }

    @Override
    public Observable<String> getObservable() {
        // Example: when isRegister is true, the body goes to onPostmanRegister and the reply is
        // tagged WXRegister. When it is false, the body goes to onPostman and the reply is tagged
        // WXLogin.
        return isRegister ? ((WxLoginApi) getBaseApi()).onPostmanRegister(getRequestBody())
                : ((WxLoginApi) getBaseApi()).onPostman(getRequestBody());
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
        return isRegister ? Msg.WXRegister : Msg.WXLogin;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        // Both branches share one reply model, so only the tag tells them apart.
        return WxLogin.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return WxLoginApi.class;
    }
}
