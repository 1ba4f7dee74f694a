/*
 * Declares the Retrofit calls that subscribe to and unsubscribe from a channel. Each call puts its
 * argument into the {channel-id} placeholder of its URL and returns the raw response body as an
 * RxJava Observable of String.
 */
package com.example.bbxpc.myapplication.retrofit.model.Subscribe;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 此接口用来调用订阅接口&退订接口
 */
@Description("订阅")
public interface SubscribeApi {
    @value
    String url = "api/channel/{channel-id}/subscribe";
    /**
     * The unsubscribe path differs from the subscribe path only in its last segment, and it is
     * sent with DELETE instead of PUT.
     */
    @value
    String url2 = "api/channel/{channel-id}/dissub";

    /**
     * 订阅接口
     *
     * @param channel_id 频道ID
     */
    @PUT(url)
    Observable<String> onPostman(@Path("channel-id") String channel_id);

    /**
     * 退订接口
     *
     * @param channel_id 频道ID
     */

    @DELETE(url2)
    Observable<String> onPostmanDiss(@Path("channel-id") String channel_id);
}
