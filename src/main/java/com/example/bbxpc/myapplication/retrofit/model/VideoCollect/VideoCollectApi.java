/*
 * Retrofit interface for collecting a video. PUT .../collect adds it and DELETE .../dissipate
 * removes it. Both calls take the video id as the path segment and return raw String Observables.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoCollect;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

@Description("收藏视频")
public interface VideoCollectApi {

    @Headers({"Content-Type: application/json"})
    @PUT("api/video/{video-id}/collect")
    Observable<String> onPostman(
            @Path("video-id") String videoid
            );

    @value
    String url="api/video/{video-id}/collect";


    @DELETE("api/video/{video-id}/dissipate")
    @Headers({"Content-Type: application/json"})
    Observable<String> onPostman_DEL(
            @Path("video-id") String videoid
    );

    /**
     * Path of the DELETE call, while url holds the PUT path; each literal must match its
     * annotation by hand.
     */
    @value
    String url2="api/video/{video-id}/dissipate";
}
