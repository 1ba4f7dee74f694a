/*
 * Requests a registration verification code for one mobile number and reports the result with
 * toasts. The constructor stores the number in a CodeBuild, which requestClass returns, and
 * getObservable sends getRequestBody() through the CodeApi instance from getBaseApi(). The other
 * overrides return fixed settings, the data type tag and the response class Code. onSuccess always
 * adds a success toast, while onFail turns a 400 status or a known 403 message into a localized
 * toast.
 */
package com.example.bbxpc.myapplication.retrofit.model.Code;

import android.content.Context;

import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class CodeTask extends MyBaseTask {

    /**
     * Created once in the constructor; onFail reads its mobile number back to rebuild the 403
     * messages the server may send.
     */
    CodeBuild mBuild;

    public CodeTask(Context context, ObserverListener ob, String mobile) {
        super(context, ob);
        mBuild = new CodeBuild(context);
        mBuild.setMobile(mobile);
    }

    @Override
    public Observable<String> getObservable() {
        // The cast matches getBaseApiClass(); if getBaseApi() returned another type, this line
        // would throw ClassCastException.
        return ((CodeApi) getBaseApi()).postString(getRequestBody());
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
        return false;
    }

    @Override
    public String getDataType() {
        return Msg.CODE;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Code.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return CodeApi.class;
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
        // Fixed text shown after the base handler, whatever the response contains.
        ToastUtil.showToast(context,"验证码发送成功");
    }

    @Override
    public void onFail(Object object) {
        super.onFail(object);
        if(object!=null){
            MyBaseModel mMyBaseModel= (MyBaseModel) object;
            // Stays 0 when getStatus() is null or not an integer, because the parseInt exception
            // is swallowed; 0 reaches default and no toast appears, e.g. "403" gives 403 but "40x"
            // gives 0.
            int status=0;
            try {
                status = Integer.parseInt(mMyBaseModel.getStatus());
            }catch (Exception e){}
            if(mMyBaseModel!=null) {
                switch (status){
                    case 400:
                        ToastUtil.showToast(context,R.string.httperror_parameter_error);
                        break;
                    // Chooses a toast by comparing the server message with local resource strings,
                    // the last two formatted with the stored mobile number; a toast appears only
                    // on an exact match, and an unmatched or null message shows nothing.
                    case 403:
                        if(mMyBaseModel.getMessage()!=null) {
                            if (mMyBaseModel.getMessage().equals(context.getString(R.string.httpmsg_code_has_been_sent))) {
                                ToastUtil.showToast(context,R.string.httperror_code_has_been_sent);
                            } else if (mMyBaseModel.getMessage().equals(String.format(context.getString(R.string.httpmsg_phone_max_times),mBuild.getMobile()))) {
                                // The shown text embeds the same mobile number that was used to
                                // match the server message.
                                ToastUtil.showToast(context,String.format(context.getString(R.string.httperror_phone_max_times),
                                        mBuild.getMobile()));
                            } else if (mMyBaseModel.getMessage().equals(String.format(context.getString(R.string.httpmsg_phone_is_exists),mBuild.getMobile()))) {
                                ToastUtil.showToast(context,String.format(context.getString(R.string.httperror_phone_is_exists),
                                        mBuild.getMobile()));
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
