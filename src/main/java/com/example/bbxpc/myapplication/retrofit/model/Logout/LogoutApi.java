/*
 * Logout endpoint: a DELETE with no body or parameters, returning the raw reply as a String
 * Observable.
 */
package com.example.bbxpc.myapplication.retrofit.model.Logout;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.DELETE;
import retrofit2.http.Headers;

import rx.Observable;

@Description("注销")
public interface LogoutApi {
    @value
    String url="api/my/logout";
    @DELETE("api/my/logout")
    @Headers({"Content-Type: application/json"})
    Observable<String> onPostman();
}
