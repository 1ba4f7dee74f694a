/*
 * Retrofit interface for creating a VIP payment order: a POST to a caller-supplied full URL with a
 * prepared OkHttp RequestBody.
 */
package com.example.bbxpc.myapplication.retrofit.model.pay;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

@Description("支付订单")
public interface PayApi {
    @value
    String url = "vip/pay";

    /**
     * The body is not built here; VipPayTask passes getRequestBody().
     */
    @POST
    @Headers("Content-Type: application/json")
    Observable<String> postString(@Url String url, @Body RequestBody body);
}
