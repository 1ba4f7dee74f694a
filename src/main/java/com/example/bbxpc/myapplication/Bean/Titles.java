/*
 * Holds fixed tab title strings plus two global lists of titles and channels.
 */
package com.example.bbxpc.myapplication.Bean;

import com.example.bbxpc.myapplication.retrofit.model.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放titles
 */

public class Titles {
    public static final String titles_all = "全部";
    public static final String titles_0 = "精选";
    public static final String titles_1 = "WINELIFE CHANNEL";
    public static final String titles_2 = "FASHION|one";
    public static final String titles_3 = "DEEP";
    public static final String titles_4 = "FUELTV";

    /**
     * Both lists start empty and are static and mutable, so every reader sees whatever other code
     * has added.
     */
    public static List<String> list_title = new ArrayList<>();
    public static List<ChannelBean> list_Channels = new ArrayList<>();
}
