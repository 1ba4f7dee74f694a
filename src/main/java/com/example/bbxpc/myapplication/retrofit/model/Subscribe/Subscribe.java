/*
 * Reply model for subscribing or unsubscribing. It carries the affected channel as a ChannelBean,
 * and SubscribeTask reads the replies of both actions into it.
 */
package com.example.bbxpc.myapplication.retrofit.model.Subscribe;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.ChannelBean;
import com.obdalia.retrofit.Annotation.Description;

@Description("订阅")
public class Subscribe extends MyBaseModel {
    private ChannelBean channel;

    public ChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }
}
