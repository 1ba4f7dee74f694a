/*
 * Models a page of collected videos as a VideosBean list, plus a refresh flag that callers can set
 * on the result.
 */
package com.example.bbxpc.myapplication.retrofit.model.Collect;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.retrofit.Annotation.Description;

import java.util.List;

@Description("收藏列表")
public class Collect extends MyBaseModel {
    /**
     * Defaults to false. Nothing here fills it from the reply; only setIsRefresh changes it.
     */
    private boolean isRefresh;
    private List<VideosBean> videos;

    public boolean getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }
}
