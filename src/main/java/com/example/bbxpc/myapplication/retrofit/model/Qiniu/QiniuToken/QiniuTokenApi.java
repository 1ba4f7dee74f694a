/*
 * GET that fetches a Qiniu upload token with no parameters; authorization comes from the headers
 * QiniuTokenTask adds.
 */
package com.example.bbxpc.myapplication.retrofit.model.Qiniu.QiniuToken;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

@Description("七牛 - 获取上传令牌")
public interface QiniuTokenApi {
    @value
    String url="api/qiniu/upload-token";
    @GET("api/qiniu/upload-token")
    @Headers({"Content-Type: application/json"})
    Observable<String> onPostman();
}
