/*
 * Two JSON POST endpoints for WeChat sign-in: onPostman posts to the login path and
 * onPostmanRegister to the third-party registration path. Each url constant mirrors one method's
 * path.
 */
package com.example.bbxpc.myapplication.retrofit.model.Login.WxLogin;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

@Description("微信登录")
public interface WxLoginApi {
    @value
    String url="api/my/weixin-login";
    @value
    String url2="api/my/register/third-party";
    @Headers({"Content-Type: application/json"})
    @POST("api/my/weixin-login")
    Observable<String> onPostman(@Body RequestBody requestBody);
    @Headers({"Content-Type: application/json"})
    @POST("api/my/register/third-party")
    Observable<String> onPostmanRegister(@Body RequestBody requestBody);
}
