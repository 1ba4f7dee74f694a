/*
 * Phone-number login. The constructor fills a LoginBuild with the mobile number and the MD5 of the
 * password, requestClass hands that build back, and getObservable posts getRequestBody() through
 * LoginApi. The reply is read as Login and reported under the Msg.LOGIN tag. The boolean overrides
 * all return fixed values for this request.
 */
package com.example.bbxpc.myapplication.retrofit.model.Login;

import android.content.Context;

import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("登录")
public class LoginTask extends MyBaseTask {
    LoginBuild mBuild;

    public LoginTask(Context context, ObserverListener ob, String mobile, String password) {
        super(context, ob);
        mBuild = new LoginBuild(context);
        mBuild.setMobile(mobile);
        // The password is hashed once here, so the build never holds the plain text.
        mBuild.setPassword(MD5.getMd5(password));
    }

    @Override
    public Observable<String> getObservable() {
        // The cast relies on getBaseApi yielding the interface that getBaseApiClass names, so
        // change the two together.
        return ((LoginApi) getBaseApi()).onPostman(getRequestBody());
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
        // The reply is reported under this tag.
        return Msg.LOGIN;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Login.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return LoginApi.class;
    }
}
