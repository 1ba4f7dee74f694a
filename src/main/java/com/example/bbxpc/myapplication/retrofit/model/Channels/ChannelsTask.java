/*
 * Fetches one page of channels from offset and limit, and has the reply turned into Channels. It
 * shows no loading dialog.
 */
package com.example.bbxpc.myapplication.retrofit.model.Channels;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("获取频道")
public class ChannelsTask extends MyBaseTask {
    int offset;
    int limit;

    public ChannelsTask(Context context, ObserverListener ob, int offset, int limit) {
        super(context, ob);
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public Observable<String> getObservable() {
        // offset and limit go straight to ChannelsApi.onPostman in that order, fixed by the
        // constructor.
        return ((ChannelsApi) getBaseApi()).onPostman(offset, limit);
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
        // Unlike most tasks here this returns false, so a failed channel fetch shows no toast.
        return false;
    }

    @Override
    public String getDataType() {
        return Msg.CHANNELS;
    }

    @Override
    public MyBaseRequest requestClass() {
        return new MyBaseRequest(context);
    }

    @Override
    public Type returnClass() {
        return Channels.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return ChannelsApi.class;
    }
}
