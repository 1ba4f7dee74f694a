/*
 * Retrofit interface for liking a video with PUT api/video/{video-id}/favour. The id fills the
 * path and type is sent as a query parameter. The body comes back as a String Observable.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoFavour;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

@Description("点赞视频")
public interface VideoFavourApi {

    @Headers({"Content-Type: application/json"})
    @PUT("api/video/{video-id}/favour")
    Observable<String> onPostman(
            @Path("video-id") String videoid,
            @Query("type") String type
    );

    @value
    String url="api/video/{video-id}/favour";
}
