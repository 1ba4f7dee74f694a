/*
 * Retrofit interface that fetches one video's details with GET api/video/{video-id}. The given id
 * fills the path placeholder, and the body comes back as a String Observable.
 */
package com.example.bbxpc.myapplication.retrofit.model.Video;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import rx.Observable;

@Description("获取视频详情")
public interface VideoApi {

    @Headers({"Content-Type: application/json"})
    @GET("api/video/{video-id}")
    Observable<String> onPostman(
            @Path("video-id") String videoid
    );

    @value
    String url="api/video/{video-id}";
}
