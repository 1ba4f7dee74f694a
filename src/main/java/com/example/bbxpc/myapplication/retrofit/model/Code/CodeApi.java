/*
 * Retrofit interface that posts a RequestBody to the registration-code path, either as an RxJava
 * Observable with a JSON Content-Type header or as a plain Call without that header; url repeats
 * the path.
 */
package com.example.bbxpc.myapplication.retrofit.model.Code;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

@Description("注册验证码")
public interface CodeApi {

    @value
    String url = "api/my/send-register-code";

    @Headers({"Content-Type: application/json"})
    @POST("api/my/send-register-code")
    Observable<String> postString(@Body RequestBody url);


    @POST("api/my/send-register-code")
    Call<String> postString2(@Body RequestBody url);
}
