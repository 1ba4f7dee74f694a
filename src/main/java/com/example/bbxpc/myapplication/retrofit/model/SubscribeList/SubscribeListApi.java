/*
 * Declares the Retrofit GET for the user's subscribed channels, paged by offset and limit query
 * parameters, returning the raw body as an RxJava Observable of String.
 */
package com.example.bbxpc.myapplication.retrofit.model.SubscribeList;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 订阅频道列表接口
 */
@Description("订阅列表")
public interface SubscribeListApi {
    @value
    String url = "api/my/sub-channels";

    /**
     * 获取频道列表
     *
     */
    @GET(url)
    Observable<String> onPostman(@Query("offset") int offset, @Query("limit") int limit);
}
