/*
 * Declares the parameterless GET for the user's profile, returning the raw body as an RxJava
 * Observable of String.
 */
package com.example.bbxpc.myapplication.retrofit.model.UserInfo;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 此接口用来获取用户信息接口
 */
@Description("获取用户信息")
public interface UserInfoApi {
    @value
    String url = "api/my";

    @GET(url)
    Observable<String> onPostman();
}
