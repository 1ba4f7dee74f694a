/*
 * Response model for liking a video. It is MyBaseModel plus the affected video as a VideosBean,
 * which is null until set.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoFavour;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.retrofit.Annotation.Description;

@Description("点赞视频")
public class VideoFavour extends MyBaseModel {

    private VideosBean video;

    public VideosBean getVideo() {
        return video;
    }

    public void setVideo(VideosBean video) {
        this.video = video;
    }
}
