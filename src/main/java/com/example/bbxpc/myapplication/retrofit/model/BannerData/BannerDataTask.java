/*
 * Requests one page of banners for a channel, optionally narrowed to a category, and has the reply
 * turned into BannerData. The paging and filter values are fixed in the constructor and read each
 * time getObservable builds the call. No loading dialog is shown, but failures are toasted because
 * isToast is true.
 */
package com.example.bbxpc.myapplication.retrofit.model.BannerData;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("获取横幅")
public class BannerDataTask extends MyBaseTask {
    int offset;
    int limit;
    String channelId;
    String categoryId;

    public BannerDataTask(Context context, ObserverListener ob, int offset, int limit, String channelId, String categoryId) {
        super(context, ob);
        this.offset = offset;
        this.limit = limit;
        this.channelId = channelId;
        this.categoryId = categoryId;
    }

    @Override
    public Observable<String> getObservable() {
        // A null categoryId picks the three-argument onPostman, so no category is sent at all; any
        // other value goes to the four-argument form.
        return categoryId == null ? ((BannerDataApi) getBaseApi()).onPostman(offset, limit, channelId)
                : ((BannerDataApi) getBaseApi()).onPostman(offset, limit, channelId, categoryId);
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
        return Msg.BANBER;
    }

    @Override
    public MyBaseRequest requestClass() {
        // A plain body with no fields of its own; offset, limit and the ids reach the server
        // through the onPostman arguments, not through this object.
        return new MyBaseRequest(context);
    }

    @Override
    public Type returnClass() {
        return BannerData.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return BannerDataApi.class;
    }
}
