/*
 * Fetches a page of categories for one channel and has the reply turned into Categories. The
 * channel and paging values are fixed in the constructor. No loading dialog is shown, and failures
 * are toasted.
 */
package com.example.bbxpc.myapplication.retrofit.model.Categories;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("获取分类")
public class CategoriesTask extends MyBaseTask {
    int offset;
    int limit;
    String channelId;

    public CategoriesTask(Context context, ObserverListener ob, int offset, int limit, String channelId) {
        super(context, ob);
        this.offset = offset;
        this.limit = limit;
        this.channelId = channelId;
    }

    @Override
    public Observable<String> getObservable() {
        // Arguments go as channelId, offset, limit, unlike the other paged tasks, so keep this
        // order matched to CategoriesApi.onPostman.
        return ((CategoriesApi) getBaseApi()).onPostman(channelId, offset, limit);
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
        return Msg.CATEGORIES;
    }

    @Override
    public MyBaseRequest requestClass() {
        // Returns a plain body; channelId, offset and limit reach the server only through the
        // onPostman arguments.
        return new MyBaseRequest(context);
    }

    @Override
    public Type returnClass() {
        return Categories.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return CategoriesApi.class;
    }
}
