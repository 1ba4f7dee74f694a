/*
 * Declares the Retrofit endpoints for api/my/register. postString sends a JSON body with a
 * versioned Accept header and returns an Observable of the raw text. postString2 posts the same
 * body as a plain Call without those headers.
 */
package com.example.bbxpc.myapplication.retrofit.model.Register;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

@Description("注册")
public interface RegisterApi {
    @value
    String url = "api/my/register";

    @Headers({"Content-Type: application/json","Accept:application/vnd.app.a1+json"})
    @POST(url)
    Observable<String> postString(@Body RequestBody route);


    @POST(url)
    Call<String> postString2(@Body RequestBody route);

}
