/*
 * Holds string keys for passing video data between screens: type values, a transition name, the
 * live flag, video fields and a Wi-Fi viewing flag.
 */
package com.example.bbxpc.myapplication.Bean.Extra.Extra;

public class VideoMsg {
    //界面传输过来的key
    //视频的类别
    public static final String type_normal = "type_normal";
    public static final String type_recommend = "type_recommend";
    /**
     * The value is "type_video", not "type_view", so match on the constant rather than its name.
     */
    public static final String type_view = "type_video";

    //视频过渡切换的效果的key
    public final static String transitionName = "transition_video";
    //直播
    public final static String live_video = "live_video";

    //视频的key
    public final static String video = "video";
    public final static String cover = "cover";
    public final static String url = "url";
    public final static String str_title = "str_title";
    public final static String id = "id";
    //是否在wifi下观看
    public final static String flowsize = "flowsize";
    //频道id的key
    public final static String channelId = "channelId";






}
