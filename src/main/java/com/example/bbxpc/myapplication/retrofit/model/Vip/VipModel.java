/*
 * A response model for VIP data, holding an integer code, a message and one data block. The block
 * holds per-channel prices, a golab set of prices, the user's profile with is_vip and over_time,
 * and a list of channel names with their over_time. All nested classes are static, so each can be
 * built without an enclosing instance.
 */
package com.example.bbxpc.myapplication.retrofit.model.Vip;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.obdalia.retrofit.Annotation.Description;

import java.util.ArrayList;
import java.util.List;

@Description("VIP Model")
public class VipModel extends MyBaseModel {

    public int code;
    public String msg;
    public VipData data=new VipData();

    /**
     * Every field is created eagerly, so on a fresh model data.golab, data.user_info and both
     * lists are empty objects rather than null.
     */
    public static class VipData {

        public List<VipModel.ChannelVip> channel_vip=new ArrayList<>();
        public VipModel.Golab golab=new VipModel.Golab();
        public VipModel.UserInfo user_info=new VipModel.UserInfo();
        public List<VipChannelInfo> vip_channel_info=new ArrayList<>();

    }
    public static class ChannelVip {
        public String mouth_money;
        public String id;
        public String name;
        public String priority;
        public String continue_money;
        public String year_money;
    }
    /**
     * Has the same three price strings as ChannelVip but no channel id, name or priority.
     */
    public static class Golab {

        public String continue_money;
        public String mouth_money;
        public String year_money;

    }

    public static   class VipChannelInfo {

        public String channel_name;
        public String over_time;

    }

    public static   class UserInfo {

        public String province;
        public String city;
        public String gender;
        public String name;
        public String channel_name;
        public String id;
        public String over_time;
        public String mobile;
        public String is_vip;

    }

}
