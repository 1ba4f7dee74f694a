/*
 * Request parameters for one channel's video list: offset, limit and channelId with plain
 * accessors, on top of what MyBaseRequest holds.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoMulti;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("获取分类视频")
public class VideoMultiBuild extends MyBaseRequest {
    /**
     * Both ints default to 0 and channelId to null until set; no setter checks its value.
     */
    private int offset;
    private int limit;
    private String channelId;

    public VideoMultiBuild(Context context) {
        super(context);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
