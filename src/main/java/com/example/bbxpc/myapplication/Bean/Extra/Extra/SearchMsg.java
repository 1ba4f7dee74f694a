/*
 * Holds string keys for passing search text and a channel id.
 */
package com.example.bbxpc.myapplication.Bean.Extra.Extra;

public class SearchMsg {

    //视频专辑传过来标题的key
    public final static String search_content = "search_content";
    public final static String search_channelId = "search_channelId";

}
