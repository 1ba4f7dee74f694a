/*
 * A Retrofit POST that sends a prepared request body to an address given per call and emits the
 * raw response as a String.
 */
package com.example.bbxpc.myapplication.retrofit.model.UserWrite;

import com.obdalia.retrofit.Annotation.Description;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

@Description("注册")
public interface UserWriteApi {
    @POST
    Observable<String> postString(@Url String Url, @Body RequestBody body);
}
