/*
 * Retrofit interface that posts a RequestBody to the password-reset code path, either as an RxJava
 * Observable with a JSON Content-Type header or as a plain Call without that header; url repeats
 * the path.
 */
package com.example.bbxpc.myapplication.retrofit.model.CodeForget;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

@Description("找回密码验证码")
public interface CodeForgetApi {

    @value
    String url = "api/my/send-reset-password-code";

    @Headers({"Content-Type: application/json"})
    @POST("api/my/send-reset-password-code")
    Observable<String> postString(@Body RequestBody url);


    @POST("api/my/send-reset-password-code")
    Call<String> postString2(@Body RequestBody url);
}
