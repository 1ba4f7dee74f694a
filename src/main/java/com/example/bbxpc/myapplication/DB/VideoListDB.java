/*
 * Caches videos in a table named video_ plus the key, each row keyed by the video's id; LiveDB
 * stores the same type under live_.
 */
package com.example.bbxpc.myapplication.DB;

import com.example.bbxpc.myapplication.DB.Util.JsonDB;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;

public class VideoListDB extends JsonDB<VideosBean> {
    public VideoListDB(String key) {
        super("video", key, VideosBean.class);
    }

    @Override
    protected String getId(VideosBean item) {
        return item.get_id();
    }
}
