/*
 * Request holder for the collect and uncollect calls. VideoCollectTask sets the video id in its
 * constructor and reads it back for the path. Gson names the field video-id.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoFavour;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.google.gson.annotations.SerializedName;
import com.obdalia.retrofit.Annotation.Description;

@Description("收藏视频")
public class VideoCollectBuild extends MyBaseRequest {

    @SerializedName("video-id")
    private String videoid;
    public VideoCollectBuild(Context context) {
        super(context);
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }
}
