/*
 * Request body for removing collected videos, carrying their ids as a list of strings.
 */
package com.example.bbxpc.myapplication.retrofit.model.CollectDelete;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

import java.util.List;

@Description("批量删除收藏视频")
public class CollectDeleteBuild extends MyBaseRequest {
    /**
     * The caller's list is stored by reference, not copied, so changing that list before the
     * request goes out changes the body.
     */
    private List<String> videos;

    public CollectDeleteBuild(Context context) {
        super(context);
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }
}
