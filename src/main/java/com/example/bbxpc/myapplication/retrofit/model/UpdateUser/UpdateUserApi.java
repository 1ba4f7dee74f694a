/*
 * Declares the PUT that updates the user's profile. It sends a RequestBody marked as JSON by a
 * fixed Content-Type header and returns the raw body as an RxJava Observable of String.
 */
package com.example.bbxpc.myapplication.retrofit.model.UpdateUser;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

import rx.Observable;

/**
 * 此接口用来获取更新用户信息接口
 */
@Description("更新用户信息")
public interface UpdateUserApi {
    @value
    String url = "api/my";

    @Headers("Content-Type: application/json")
    @PUT(url)
    Observable<String> onPostman(@Body RequestBody info);
}
