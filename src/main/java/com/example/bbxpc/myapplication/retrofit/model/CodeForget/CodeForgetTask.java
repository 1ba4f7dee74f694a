/*
 * Requests a password-reset verification code for one mobile number and reports the result with
 * toasts, following the same flow as the registration code task. The constructor stores the number
 * in a CodeForgetBuild returned by requestClass, and getObservable sends getRequestBody() through
 * the CodeForgetApi instance. onFail differs in its 400 text and in checking the not-exists
 * message instead of the exists message.
 */
package com.example.bbxpc.myapplication.retrofit.model.CodeForget;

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

public class CodeForgetTask extends MyBaseTask {

    /**
     * Set once in the constructor; onFail reuses its mobile number to format the expected 403
     * messages.
     */
    CodeForgetBuild mBuild;

    public CodeForgetTask(Context context, ObserverListener ob, String mobile) {
        super(context, ob);
        mBuild = new CodeForgetBuild(context);
        mBuild.setMobile(mobile);
    }

    @Override
    public Observable<String> getObservable() {
        // Cast to the interface that getBaseApiClass() names; another type from getBaseApi() would
        // throw ClassCastException.
        return ((CodeForgetApi) getBaseApi()).postString(getRequestBody());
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
        return Msg.CODEFORGET;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return CodeForget.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return CodeForgetApi.class;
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
        // Fixed success text shown after the base handler, independent of the response body.
        ToastUtil.showToast(context,"验证码发送成功");
    }

    @Override
    public void onFail(Object object) {
        super.onFail(object);
        if(object!=null){
            MyBaseModel mMyBaseModel= (MyBaseModel) object;
            int status=0;
            // Parsing happens inside this check; status stays 0 for a null or non-numeric status,
            // which reaches default and shows nothing, e.g. "400" gives 400 but "abc" gives 0.
            if(mMyBaseModel!=null) {
                try {
                    status = Integer.parseInt(mMyBaseModel.getStatus());
                }catch (Exception e){}
                switch (status){
                    case 400:
                        // Uses a code-specific parameter error string, unlike the registration
                        // task.
                        ToastUtil.showToast(context,R.string.httperror_parameter_error_code);
                        break;
                    case 403:
                        // A toast appears only when the message exactly equals one of three local
                        // strings, two of them formatted with the mobile number; any other 403
                        // message, or a null one, shows nothing.
                        if(mMyBaseModel.getMessage()!=null) {
                            if (mMyBaseModel.getMessage().equals(context.getString(R.string.httpmsg_code_has_been_sent))) {
                                ToastUtil.showToast(context,R.string.httperror_code_has_been_sent);
                            } else if (mMyBaseModel.getMessage().equals(String.format(context.getString(R.string.httpmsg_phone_max_times),mBuild.getMobile()))) {
                                ToastUtil.showToast(context,String.format(context.getString(R.string.httperror_phone_max_times),
                                        mBuild.getMobile()));
                            } else if (mMyBaseModel.getMessage().equals(String.format(context.getString(R.string.httpmsg_phone_is_not_exists),mBuild.getMobile()))) {
                                // Embeds the same mobile number that was used to build the
                                // compared message.
                                ToastUtil.showToast(context,String.format(context.getString(R.string.httperror_phone_is_not_exists),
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
