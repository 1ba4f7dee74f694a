/*
 * Caches channels in a table named channel_ plus the key, each row keyed by the channel's id.
 */
package com.example.bbxpc.myapplication.DB;

import com.example.bbxpc.myapplication.DB.Util.JsonDB;
import com.example.bbxpc.myapplication.retrofit.model.ChannelBean;

public class ChannelsDB extends JsonDB<ChannelBean> {
    public ChannelsDB(String key) {
        super("channel", key, ChannelBean.class);
    }

    @Override
    protected String getId(ChannelBean item) {
        return item.get_id();
    }
}
