/*
 * Retrofit endpoint that deletes collected videos in one batch by sending a JSON request body with
 * the DELETE method, returning the raw reply as a String Observable.
 */
package com.example.bbxpc.myapplication.retrofit.model.CollectDelete;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;

import rx.Observable;

@Description("批量删除收藏视频")
public interface CollectDeleteApi {
    @value
    String url="api/user/personal/collected-videos";
    // DELETE with a request body needs @HTTP, @DELETE does not allow a body
    @HTTP(hasBody = true, method = "DELETE", path = "api/user/personal/collected-videos")
    @Headers({"Content-Type: application/json"})
    Observable<String> onPostman(@Body RequestBody requestBody);
}
