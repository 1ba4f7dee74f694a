/*
 * Fetches the contact information with a call that takes no arguments, and has the reply turned
 * into ContactUs. No loading dialog is shown; failures are toasted.
 */
package com.example.bbxpc.myapplication.retrofit.model.ContactUs;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("联系我们")
public class ContactUsTask extends MyBaseTask {
    ContactUsBuild mBuild;

    public ContactUsTask(Context context, ObserverListener ob) {
        super(context, ob);
        // Returned from requestClass, but onPostman takes no arguments, so none of its fields
        // reach the call made here.
        mBuild = new ContactUsBuild(context);
    }

    @Override
    public Observable<String> getObservable() {
        return ((ContactUsApi) getBaseApi()).onPostman();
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
        return true;
    }

    @Override
    public String getDataType() {
        return Msg.CONTACT;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return ContactUs.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return ContactUsApi.class;
    }
}
