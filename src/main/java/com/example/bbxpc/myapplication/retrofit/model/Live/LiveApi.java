/*
 * Fetches a page of the live list by GET, with paging passed as query parameters and the raw reply
 * returned as a String Observable.
 */
package com.example.bbxpc.myapplication.retrofit.model.Live;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

@Description("获取直播列表")
public interface LiveApi {
    @value
    String url="api/loop-video";
    /**
     * Both ints are always sent, since primitives can't be null; for example, offset 20 and limit
     * 10 become ?offset=20&limit=10.
     */
    @GET("api/loop-video")
    @Headers({"Content-Type: application/json"})
    Observable<String> onPostman(@Query("offset") int  offset,@Query("limit") int limit);
}
