/*
 * Declares the Retrofit GET calls for the video list endpoint. Every method targets the same
 * relative path, and only the set of query parameters differs, so choosing an overload chooses
 * which filters are sent. Each returns the raw response body as an rx Observable<String>, which
 * VideoRecommendTask gets through getBaseApi and returns from getObservable.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoRecommend;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

@Description("获取视频列表")
public interface VideoRecommendApi {
    /**
     * Relative path shared by every method; Retrofit resolves it against the base URL the Retrofit
     * instance was built with.
     */
    @value
    String url = "api/video";

    /**
     * Plain page with only offset and limit; the next two overloads add channelId and then
     * categoryId.
     */
    @GET(url)
    @Headers("Content-Type: application/json")
    Observable<String> onPostman
            (@Query("offset") int offset,
             @Query("limit") int limit);

    @GET(url)
    @Headers("Content-Type: application/json")
    Observable<String> onPostman
            (@Query("offset") int offset,
             @Query("limit") int limit,
             @Query("channelId") String channelId);

    @GET(url)
    @Headers("Content-Type: application/json")
    Observable<String> onPostman
            (@Query("offset") int offset,
             @Query("limit") int limit,
             @Query("channelId") String channelId,
             @Query("categoryId") String categoryId);

    /**
     * Recommend variants add recommendAt on top of the same filters; VideoRecommendTask passes
     * "on" here.
     */
    @GET(url)
    @Headers("Content-Type: application/json")
    Observable<String> onPostmanRecommend
            (@Query("offset") int offset,
             @Query("limit") int limit,
             @Query("recommendAt") String recommendAt);

    @GET(url)
    @Headers("Content-Type: application/json")
    Observable<String> onPostmanRecommend
            (@Query("offset") int offset,
             @Query("limit") int limit,
             @Query("channelId") String channelId,
             @Query("recommendAt") String recommendAt);

    @GET(url)
    @Headers("Content-Type: application/json")
    Observable<String> onPostmanRecommend
            (@Query("offset") int offset,
             @Query("limit") int limit,
             @Query("channelId") String channelId,
             @Query("categoryId") String categoryId,
             @Query("recommendAt") String recommendAt);

    /**
     * Search variants send searchTitle instead of recommendAt, optionally narrowed by channelId.
     */
    @GET(url)
    @Headers("Content-Type: application/json")
    Observable<String> onPostmanSearch
            (@Query("offset") int offset,
             @Query("limit") int limit,
             @Query("searchTitle") String searchTitle);

    @GET(url)
    @Headers("Content-Type: application/json")
    Observable<String> onPostmanSearch
            (@Query("offset") int offset,
             @Query("limit") int limit,
             @Query("searchTitle") String searchTitle,
             @Query("channelId") String channelId);

}
