/*
 * Video search that reuses the recommend endpoint and model. getObservable calls
 * VideoRecommendApi.onPostmanSearch with offset, limit and query, and adds channelId only when one
 * is given. The reply is read as VideoRecommend and tagged VIDEORECOMMEND, and onSuccess marks
 * whether it starts a new list. While a user is logged in, addHeaders signs the request for the
 * "video:fetch-video-list" action. No body is sent, so requestClass returns a bare MyBaseRequest.
 */
package com.example.bbxpc.myapplication.retrofit.model.Search;

import android.content.Context;

import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.example.bbxpc.myapplication.retrofit.model.VideoRecommend.VideoRecommend;
import com.example.bbxpc.myapplication.retrofit.model.VideoRecommend.VideoRecommendApi;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

@Description("搜索视频")
public class SearchTask extends MyBaseTask {
    String query;
    String channelId;
    /**
     * These fields set the paging window. onSuccess treats offset 0 as the first page, and both
     * values go to the call unchanged.
     */
    int offset;
    int limit;

    public SearchTask(Context context, ObserverListener ob, String query, String channelId, int offset, int limit) {
        super(context, ob);
        this.query = query;
        this.channelId = channelId;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public Observable<String> getObservable() {
        // A null channelId searches without a channel filter. An empty string still takes the
        // overload that includes the channel.
        return channelId == null ? ((VideoRecommendApi) getBaseApi()).onPostmanSearch(offset, limit, query)
                : ((VideoRecommendApi) getBaseApi()).onPostmanSearch(offset, limit, query, channelId);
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
        return Msg.VIDEORECOMMEND;
    }

    @Override
    public MyBaseRequest requestClass() {
        return new MyBaseRequest(context);
    }

    @Override
    public Type returnClass() {
        return VideoRecommend.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return VideoRecommendApi.class;
    }

    /**
     * The search screen reads its results as a VIDEORECOMMEND reply; offset 0 starts a new list.
     */
    @Override
    public void onSuccess(Object object) {
        // The base handling runs before isRefresh is set, so anything it passes the object to sees
        // the flag only if it reads the object later.
        super.onSuccess(object);
        // Example: offset 0 sets isRefresh to true and offset 20 sets it to false. A null reply is
        // skipped.
        if (object != null) {
            ((VideoRecommend) object).setIsRefresh(offset == 0);
        }
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        // When no one is logged in, no Authorization header is added and the search goes out
        // unsigned.
        if (UserUtils.isLogin()) {
            String apiKey = UserUtils.getInfo().getApiKey();
            String signature = MD5.getSignature("video:fetch-video-list");
            String caa = "Caa " + MD5.Base64(apiKey + ":" + signature + " " + MD5.getSignatureTime(), false);
            map.put("Authorization", caa);
        }
        return map;
    }
}
