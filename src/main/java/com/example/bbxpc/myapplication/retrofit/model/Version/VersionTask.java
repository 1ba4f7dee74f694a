/*
 * Task that asks for version information. The constructor fills a VersionBuild with the system
 * name, and getObservable passes that name to VersionApi's onPostman. The other overrides give
 * MyBaseTask fixed settings, among them Version as the result type and Msg.VERSION as the data
 * type. The same mBuild is both the object handed out by requestClass and the source of the call
 * argument.
 */
package com.example.bbxpc.myapplication.retrofit.model.Version;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("版本检测")
public class VersionTask extends MyBaseTask {
    VersionBuild mBuild;

    public VersionTask(Context context, ObserverListener ob) {
        super(context, ob);
        mBuild = new VersionBuild(context);
        // Set once in the constructor, so every call from this task sends the same system value.
        mBuild.setSystem("android");
    }

    @Override
    public Observable<String> getObservable() {
        // Casts getBaseApi() to VersionApi, the same interface that getBaseApiClass names, so
        // change the two together.
        return ((VersionApi) getBaseApi()).onPostman(mBuild.getSystem());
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
        return false;
    }

    @Override
    public boolean isToast() {
        return false;
    }

    @Override
    public String getDataType() {
        return Msg.VERSION;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Version.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return VersionApi.class;
    }
}
