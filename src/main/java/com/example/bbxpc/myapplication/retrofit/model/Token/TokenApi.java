/*
 * Declares the token check twice on the same POST URL and body: postString returns an RxJava
 * Observable, and postString2 returns a Retrofit Call that can be run directly.
 */
package com.example.bbxpc.myapplication.retrofit.model.Token;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 用来验证Token
 */
@Description("Token请求")
public interface TokenApi {
    @value
    String url = "user/verify_token";

    @POST(url)
    Observable<String> postString(@Body RequestBody info);

    @POST(url)
    Call<String> postString2(@Body RequestBody info);

}
