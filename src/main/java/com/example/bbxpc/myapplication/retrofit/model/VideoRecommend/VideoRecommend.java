/*
 * Response model for the video list call: holds the parsed videos plus an isRefresh flag that
 * VideoRecommendTask sets after parsing. The flag is true when the request began at offset 0.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoRecommend;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.retrofit.Annotation.Description;

import java.util.List;

@Description("获取随机推荐视频")
public class VideoRecommend extends MyBaseModel {

    /**
     * Filled in by VideoRecommendTask.onSuccess, not by the request setup.
     */
    private boolean isRefresh;
    private List<VideosBean> videos;

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean getIsRefresh() {
        return isRefresh;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }


}
