/*
 * Retrofit interface for GET api/banner. Each call returns the raw response body as a String
 * wrapped in an Rx Observable. It has two overloads, and the second one also sends a categoryId.
 */
package com.example.bbxpc.myapplication.retrofit.model.BannerData;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

@Description(value = "获取横幅")
public interface BannerDataApi {
    @Headers("Content-Type: application/json")
    @GET("api/banner")
    Observable<String> onPostman(@Query("offset")int offset, @Query("limit")int limit, @Query("channelId")String channelId);

    /**
     * Same path as the overload above, with categoryId appended as one more query parameter.
     */
    @Headers("Content-Type: application/json")
    @GET("api/banner")
    Observable<String> onPostman(@Query("offset") int offset,//列表起始位置
                                 @Query("limit") int limit,//每页数量
                                 @Query("channelId") String channelId,//频道 id
                                 @Query("categoryId") String categoryId);

    @value
    String url = "api/banner";
}
