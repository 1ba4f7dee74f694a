/*
 * Password-reset endpoint in two forms: an Rx Observable sent as PUT with a JSON content header,
 * and a plain Call sent as POST without that header.
 */
package com.example.bbxpc.myapplication.retrofit.model.Forget;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import rx.Observable;

@Description("找回密码")
public interface ForgetApi {
    @value
    String url="api/my/reset-password";
    /**
     * ForgetTask uses this PUT variant.
     */
    @PUT("api/my/reset-password")
    @Headers({"Content-Type: application/json"})
    Observable<String> postString(@Body RequestBody requestBody);
    @POST("api/my/reset-password")
    Call<String> postString2(@Body RequestBody requestBody);
}
