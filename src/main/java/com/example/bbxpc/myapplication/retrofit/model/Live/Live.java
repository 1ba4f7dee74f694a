/*
 * Models the live reply as a list of loop videos, using the same VideosBean type as the collect
 * and category replies.
 */
package com.example.bbxpc.myapplication.retrofit.model.Live;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.retrofit.Annotation.Description;

import java.util.List;

@Description("获取直播列表")
public class Live extends MyBaseModel {
    private List<VideosBean> loopVideos;

    public List<VideosBean> getLoopVideos() {
        return loopVideos;
    }

    public void setLoopVideos(List<VideosBean> loopVideos) {
        this.loopVideos = loopVideos;
    }
}
