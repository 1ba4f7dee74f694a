/*
 * Holds the parameters for a subscribe or unsubscribe request: the channel ID and a flag choosing
 * between the two, with the Context passed on to MyBaseRequest.
 */
package com.example.bbxpc.myapplication.retrofit.model.Subscribe;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

/**
 * 此接口用来组装订阅接口,或者退订接口
 */
@Description("订阅")
public class SubscribeBuild extends MyBaseRequest {
    private String channel_id;
    /**
     * Defaults to false until setSub is called.
     */
    private boolean isSub;

    public SubscribeBuild(Context context) {
        super(context);
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }
}
