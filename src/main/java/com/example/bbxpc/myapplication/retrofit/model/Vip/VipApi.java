/*
 * Retrofit interface for the VIP centre GET, whose full address is passed in at call time through
 * @Url.
 */
package com.example.bbxpc.myapplication.retrofit.model.Vip;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

@Description("VIP中心")
public interface VipApi {
    /**
     * Relative path only; VipTask prefixes BASE_URL_V2 and appends the query.
     */
    @value
    String url = "vip/center";

    @GET
    @Headers("Content-Type: application/json")
    Observable<String> onGet(@Url String url);
}
