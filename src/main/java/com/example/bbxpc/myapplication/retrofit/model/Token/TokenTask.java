package com.example.bbxpc.myapplication.retrofit.model.Token;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("Token请求")
public class TokenTask extends MyBaseTask {
    TokenBuild mBuild;

    public TokenTask(Context context, ObserverListener ob) {
        super(context, ob);
        mBuild = new TokenBuild(context);
    }

    @Override
    public Observable<String> getObservable() {
        return ((TokenApi) getBaseApi()).postString(getRequestBody());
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
        return true;
    }

    @Override
    public boolean isToast() {
        return false;
    }

    @Override
    public String getDataType() {
        return Msg.TOKEN;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Token.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return TokenApi.class;
    }
}
