/*
 * A Retrofit GET to an address given per call, returning the raw response body as a String
 * observable.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoV2;

import com.obdalia.retrofit.Annotation.Description;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

@Description("获取视频列表")
public interface VideoV2Api {
    @GET
    @Headers("Content-Type: application/json")
    Observable<String> onGet(
            @Url String url);
}
