/*
 * Retrofit interface for GET api/channel with offset and limit paging that returns the raw JSON as
 * an Rx Observable<String>.
 */
package com.example.bbxpc.myapplication.retrofit.model.Channels;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

@Description(value = "获取频道")
public interface ChannelsApi {
    @Headers("Content-Type: application/json")
    @GET("api/channel")
    Observable<String> onPostman(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @value
    String url = "api/channel";
}
