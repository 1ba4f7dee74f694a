/*
 * Request parameters for a video list: paging values offset and limit, channelId, categoryId and
 * an isRecommend flag, each with a plain accessor. Nothing here validates or combines them; unset
 * ints stay 0, strings stay null and the flag stays false.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoRecommend;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("获取视频列表")
public class VideoRecommendBuild extends MyBaseRequest {
    private int offset;
    private int limit;
    private String channelId;
    private String categoryId;
    /**
     * A primitive boolean, so an unset flag is false, never null.
     */
    private boolean isRecommend;

    public VideoRecommendBuild(Context context) {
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * JavaBeans introspection reads this getter as property isRecommend, matching the field;
     * renaming it to isRecommend() would make the property recommend.
     */
    public boolean isIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }
}
