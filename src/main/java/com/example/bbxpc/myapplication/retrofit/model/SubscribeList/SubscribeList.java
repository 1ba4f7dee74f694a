/*
 * Reply model for the list of subscribed channels. channels holds one page, and isRefresh flags
 * whether that page starts a new list. Nothing in this class sets isRefresh, so it stays false
 * until a caller sets it.
 */
package com.example.bbxpc.myapplication.retrofit.model.SubscribeList;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.ChannelBean;
import com.obdalia.retrofit.Annotation.Description;

import java.util.List;

@Description("订阅列表")
public class SubscribeList extends MyBaseModel {
    private boolean isRefresh;
    private List<ChannelBean> channels;

    public boolean getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public List<ChannelBean> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelBean> channels) {
        this.channels = channels;
    }
}
