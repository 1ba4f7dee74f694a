/*
 * Retrofit interface for GET api/category that returns the raw response as an Rx
 * Observable<String>. The url constant marked with @value repeats the path.
 */
package com.example.bbxpc.myapplication.retrofit.model.Categories;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

@Description(value = "获取分类")
public interface CategoriesApi {
    /**
     * Unlike the banner and channel calls, channelId comes first here, followed by offset and
     * limit.
     */
    @Headers("Content-Type: application/json")
    @GET("api/category")
    Observable<String> onPostman(
                                 @Query("channelId")String channelId,
                                 @Query("offset")int offset,
                                 @Query("limit")int limit);
    @value
    String url = "api/category";
}
