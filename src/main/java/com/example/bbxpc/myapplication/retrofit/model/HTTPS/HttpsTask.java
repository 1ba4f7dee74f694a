/*
 * Makes one call through HttpsApi.getString2 with no arguments and asks for the reply as text. No
 * dialog is shown, but failures are toasted.
 */
package com.example.bbxpc.myapplication.retrofit.model.HTTPS;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("HTTPS请求")
public class HttpsTask extends MyBaseTask {

    public HttpsTask(Context context, ObserverListener ob) {
        super(context, ob);
    }

    @Override
    public Observable<String> getObservable() {
        return ((HttpsApi) getBaseApi()).getString2();
    }

    @Override
    public boolean isEncrypt() {
        return true;
    }

    @Override
    public boolean isShow() {
        return false;
    }

    @Override
    public boolean isReturnString() {
        // Goes with returnClass giving String.class, so this task takes the reply as text and does
        // not map it to a MyBaseModel subclass.
        return true;
    }

    @Override
    public boolean isToast() {
        return true;
    }

    @Override
    public String getDataType() {
        return Msg.HTTPS;
    }

    @Override
    public MyBaseRequest requestClass() {
        return new MyBaseRequest(context);
    }

    @Override
    public Type returnClass() {
        return String.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return HttpsApi.class;
    }
}
