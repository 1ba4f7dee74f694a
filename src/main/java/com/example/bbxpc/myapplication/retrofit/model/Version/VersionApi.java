/*
 * Retrofit interface for a version check. It makes one GET to api/version with a system query
 * parameter and returns the raw body as an RxJava String Observable.
 */
package com.example.bbxpc.myapplication.retrofit.model.Version;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

@Description("版本检测")
public interface VersionApi {

    @GET("api/version")
    Observable<String> onPostman(
            @Query("system") String system
    );

    @value
    String url="api/version";
}
