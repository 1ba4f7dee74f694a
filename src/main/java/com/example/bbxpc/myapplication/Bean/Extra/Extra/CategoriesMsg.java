/*
 * Holds string keys for passing a category's id, its channel id and its name between screens.
 */
package com.example.bbxpc.myapplication.Bean.Extra.Extra;

/**
 * 视频分类的key常量
 */
public class CategoriesMsg {
    public static final  String categoriesId="categoriesId";

    //频道id
    public static final String channelId = "channelId";
    //类别
    public  static final String name="name";

}
