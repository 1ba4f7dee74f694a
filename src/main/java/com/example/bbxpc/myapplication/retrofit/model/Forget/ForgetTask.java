/*
 * Runs the password-reset request: the constructor fills a ForgetBuild with the mobile number,
 * hashed password and code, MyBaseTask drives the call through the hooks below, and onFail maps
 * the server's status and message to a localized toast. getBaseApiClass, getObservable and
 * returnClass must agree, because the API object is cast to ForgetApi and the reply is typed as
 * Forget. A 400 failure always produces a toast. A 403 or 404 failure produces one only when its
 * message is recognized. Any other failure is silent here.
 */
package com.example.bbxpc.myapplication.retrofit.model.Forget;

import android.content.Context;

import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class ForgetTask extends MyBaseTask{
    ForgetBuild mBuild;
    public ForgetTask(Context context, ObserverListener ob,String mobile,String password,String  code) {
        super(context, ob);
        mBuild=new ForgetBuild(context);
        mBuild.setMobile(mobile);
        // The password is sent as its MD5 hash, never as entered.
        mBuild.setPassword(MD5.getMd5(password));
        mBuild.setCode(code);
    }

    @Override
    public Observable<String> getObservable() {
        // The cast is valid only because getBaseApiClass returns ForgetApi.class; this uses the
        // PUT variant.
        return ((ForgetApi)getBaseApi()).postString(getRequestBody());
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
        // Returns false here; the failure toasts for this request come from onFail below.
        return false;
    }
    @Override
    public String getDataType() {
        return Msg.FORGET;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Forget.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return ForgetApi.class;
    }
    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Object object) {
        super.onError(object);
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
    }

    @Override
    public void onFail(Object object) {
        super.onFail(object);
        if(object!=null){
            MyBaseModel mMyBaseModel = (MyBaseModel) object;
            if(mMyBaseModel!=null) {
                // A missing or non-numeric status makes parseInt throw; the catch keeps status at
                // 0, which matches no case, so no toast appears. For example, "403" becomes 403,
                // while "abc" stays 0.
                int status=0;
                try{
                    status=Integer.parseInt(mMyBaseModel.getStatus());
                }catch (Exception e){

                }
                switch (status){
                    case 400: //参数错误
                        ToastUtil.showToast(context,R.string.httperror_parameter_error);
                        break;
                    case 403:
                        if(mMyBaseModel.getMessage()!=null){
                            // Messages are compared for exact equality with localized string
                            // resources, so the server text must match the resource text exactly;
                            // any other 403 message shows nothing.
                            if(mMyBaseModel.getMessage().equals(context.getString(R.string.httpmsg_user_is_exists))){
                                //用户已存在
                                ToastUtil.showToast(context, R.string.httperror_user_is_exists);
                            }else if(mMyBaseModel.getMessage().equals(context.getString(R.string.httpmsg_invalid_code))){
                                //验证码无效
                                ToastUtil.showToast(context, R.string.httperror_invalid_code);
                            }
                        }
                        break;
                    case 404:
                        if(mMyBaseModel.getMessage()!=null){
                            if(mMyBaseModel.getMessage().equals(context.getString(R.string.httpmsg_code_is_not_sent_to_mobile))){
                                //验证码未发送到该手机
                                ToastUtil.showToast(context, R.string.httperror_code_is_not_sent_to_mobile);
                            }
                            // This is a separate if rather than else-if, so both messages are
                            // checked; only one can match unless the two resources hold the same
                            // text.
                            if(mMyBaseModel.getMessage().equals(context.getString(R.string.httpmsg_user_not_found))){
                                //用户未找到
                                ToastUtil.showToast(context, R.string.httperror_user_not_found);
                            }
                        }
                        break;
                }
            }
        }

    }
}
