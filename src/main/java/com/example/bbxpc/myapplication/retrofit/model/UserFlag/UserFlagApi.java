/*
 * A Retrofit GET to an address given per call, emitting the raw response body as a String.
 */
package com.example.bbxpc.myapplication.retrofit.model.UserFlag;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface UserFlagApi {
    @GET
    Observable<String> onPostman(@Url String Url);
}
