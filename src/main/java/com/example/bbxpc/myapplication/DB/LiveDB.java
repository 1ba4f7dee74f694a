/*
 * Caches videos in a table named live_ plus the key, each row keyed by the video's id.
 */
package com.example.bbxpc.myapplication.DB;

import com.example.bbxpc.myapplication.DB.Util.JsonDB;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;

public class LiveDB extends JsonDB<VideosBean> {
    public LiveDB(String key) {
        super("live", key, VideosBean.class);
    }

    @Override
    protected String getId(VideosBean item) {
        return item.get_id();
    }
}
