/*
 * Request holder for the video-detail call. It stores the video id, and its SerializedName makes
 * Gson name the field video-id, the same spelling as the path placeholder in VideoApi.
 */
package com.example.bbxpc.myapplication.retrofit.model.Video;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.google.gson.annotations.SerializedName;
import com.obdalia.retrofit.Annotation.Description;

@Description("获取视频详情")
public class VideoBuild extends MyBaseRequest {

    @SerializedName("video-id")
    private String videoid;
    public VideoBuild(Context context) {
        super(context);
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }
}
