/*
 * A Retrofit interface with three GET calls that differ only by name. Each takes the full address
 * at call time and emits the raw response body as a String observable, so callers pick the address
 * and parse the body themselves.
 */
package com.example.bbxpc.myapplication.retrofit.model.Program;

import com.obdalia.retrofit.Annotation.Description;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

@Description("频道列表")
public interface ProgramApi {
    @GET
    @Headers("Content-Type: application/json")
    Observable<String> onList(
            @Url String url);
    @GET
    @Headers("Content-Type: application/json")
    Observable<String> onHot(
            @Url String url);

    @GET
    @Headers("Content-Type: application/json")
    Observable<String> onBanner(
            @Url String url);
}
