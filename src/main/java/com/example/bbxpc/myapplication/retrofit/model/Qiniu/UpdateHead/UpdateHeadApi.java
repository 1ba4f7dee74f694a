/*
 * Declares the Retrofit endpoint that sends a JSON body with PUT to api/my/avatar and hands back
 * the raw response text as an RxJava Observable of String.
 */
package com.example.bbxpc.myapplication.retrofit.model.Qiniu.UpdateHead;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

import rx.Observable;

@Description("更新我的头像")
public interface UpdateHeadApi {
    @value
    String url = "api/my/avatar";

    @Headers({"Content-Type: application/json"})
    @PUT(url)
    Observable<String> onPostman(@Body RequestBody route);
}
