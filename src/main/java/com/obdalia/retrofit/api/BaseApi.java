package com.obdalia.retrofit.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Offers the same POST, to the base URL itself ("."), as an RxJava Observable and as a Call.
 */
public interface BaseApi {

    static final String url ="";

    @POST(".")
    Observable<String> onPostman(@Body RequestBody json);

    @POST(".")
    Call<String> onPostman2(@Body RequestBody json);

}
