/*
 * Sends a single GET to the root path of a fixed absolute HTTPS base URL, marked HTTPS_SINGLE for
 * ApiManager; the body comes back as a raw String.
 */
package com.example.bbxpc.myapplication.retrofit.model.HTTPS;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.HttpType;
import com.obdalia.retrofit.Annotation.value;
import com.obdalia.retrofit.api.ApiManager;

import retrofit2.http.GET;

import rx.Observable;

@Description("HTTPS请求")
@HttpType(ApiManager.HttpType.HTTPS_SINGLE)
public interface HttpsApi {
    @value
    String baseUrl="https://kyfw.12306.cn/otn/";
    /**
     * The leading slash makes Retrofit resolve against the host root, dropping the base URL's own
     * path segment.
     */
    @GET("/")
    Observable<String> getString2();
}
