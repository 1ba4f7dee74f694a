/*
 * Retrofit endpoint for the phone login. LoginTask calls onPostman with the request body it
 * builds, and the reply comes back as the raw body string.
 */
package com.example.bbxpc.myapplication.retrofit.model.Login;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

@Description("登录")
public interface LoginApi {
    @value
    String url = "api/my/login";

    @Headers({"Content-Type: application/json"})
    @POST(url)
    Observable<String> onPostman(@Body RequestBody requestBody);
}
