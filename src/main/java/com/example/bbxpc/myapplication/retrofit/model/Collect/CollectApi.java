/*
 * Retrofit interface that fetches one page of the collected video list by GET, sending offset and
 * limit as query parameters; url repeats the path.
 */
package com.example.bbxpc.myapplication.retrofit.model.Collect;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

@Description("收藏视频列表")
public interface CollectApi {

    @value
    String url = "api/my/video-collections";

    @GET("api/my/video-collections")
    @Headers({"Content-Type: application/json"})
    Observable<String> onPostman(@Query("offset")int offset, @Query("limit")int limit);
}
