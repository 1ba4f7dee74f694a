/*
 * Retrofit interface for the multi-video list: GET api/video/multi with offset, limit and
 * channelId sent as query parameters, returning the raw body as a String Observable.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoMulti;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

@Description("获取多重视频列表")
public interface VideoMultiApi {

    @GET("api/video/multi")
    @Headers({"Content-Type: application/json"})
    Observable<String> onPostman(
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("channelId") String channelId
    );

    @value
    String url="api/video/multi";
}
