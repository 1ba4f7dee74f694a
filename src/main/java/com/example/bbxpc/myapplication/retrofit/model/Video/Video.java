/*
 * Response model for the video-detail request. It is MyBaseModel plus a single VideosBean field,
 * which stays null unless something sets it.
 */
package com.example.bbxpc.myapplication.retrofit.model.Video;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.retrofit.Annotation.Description;

@Description("获取视频详情")
public class Video extends MyBaseModel {

    private VideosBean video;

    public VideosBean getVideo() {
        return video;
    }

    public void setVideo(VideosBean video) {
        this.video = video;
    }
}
