/*
 * Registers an account. The constructor fills a RegisterBuild with the mobile number, the MD5 of
 * the password and the code. getObservable then posts getRequestBody() through
 * RegisterApi.postString. On success, the returned user's id is reported to MobclickAgent as a
 * profile sign-in. On failure, the status and message of the MyBaseModel reply choose a localized
 * toast.
 */
package com.example.bbxpc.myapplication.retrofit.model.Register;

import android.content.Context;

import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.umeng.analytics.MobclickAgent;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class RegisterTask extends MyBaseTask {
    RegisterBuild mBuild;

    public RegisterTask(Context context, ObserverListener ob, String account, String password, String code) {
        super(context, ob);
        mBuild = new RegisterBuild(context);
        mBuild.setMobile(account);
        // Only the MD5 digest of the password goes into the request model; the plain password is
        // not stored.
        mBuild.setPassword(MD5.getMd5(password));
        mBuild.setCode(code);
    }

    @Override
    public Observable<String> getObservable() {
        return ((RegisterApi) getBaseApi()).postString(getRequestBody());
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
        return Msg.REGISTER;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Register.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return RegisterApi.class;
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
        if (object != null) {
            Register mRegister = (Register) object;
            if (mRegister != null) {
                if (mRegister.getUser() != null) {
                    // Signs the analytics profile in with the new user's id; this is skipped when
                    // the reply carries no user.
                    MobclickAgent.onProfileSignIn(mRegister.getUser().get_id());
                }
            }
        }
    }

    @Override
    public void onFail(Object object) {
        super.onFail(object);
        if (object != null) {
            MyBaseModel mMyBaseModel = (MyBaseModel) object;
            if (mMyBaseModel != null) {
                // Defaults to 0 when the status is null or not numeric, and 0 matches no case
                // below, so no toast is shown. For example, "403" parses to 403, while "abc" stays
                // 0.
                int status = 0;
                try {
                    status = Integer.parseInt(mMyBaseModel.getStatus());
                } catch (Exception e) {
                }
                switch (status) {
                    case 400:
                        ToastUtil.showToast(context, R.string.httperror_parameter_error);
                        break;
                    case 403:
                        // A 403 shows a toast only for the two known messages, compared exactly
                        // with localized strings; any other message shows nothing.
                        if (mMyBaseModel.getMessage() != null) {
                            if (mMyBaseModel.getMessage().equals(context.getString(R.string.httpmsg_user_is_exists))) {
                                ToastUtil.showToast(context, R.string.httperror_user_is_exists);
                            } else if (mMyBaseModel.getMessage().equals(context.getString(R.string.httpmsg_invalid_code))) {
                                ToastUtil.showToast(context, R.string.httperror_invalid_code);
                            }
                        }
                        break;
                    case 404:
                        // A 404 shows a toast only when the message equals the localized "code not
                        // sent to mobile" text.
                        if (mMyBaseModel.getMessage() != null
                                && mMyBaseModel.getMessage().equals(context.getString(R.string.httpmsg_code_is_not_sent_to_mobile))) {
                            ToastUtil.showToast(context, R.string.httperror_code_is_not_sent_to_mobile);//验证码未发送至手机
                        }
                        break;
                }
            }
        }
    }

}
