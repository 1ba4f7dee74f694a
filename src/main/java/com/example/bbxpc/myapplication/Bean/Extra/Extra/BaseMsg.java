/*
 * Holds request and result codes; resultCode and requestCode share 1000, and collecting uses 1001.
 */
package com.example.bbxpc.myapplication.Bean.Extra.Extra;

/**
 * 这里定义一些请求发送与返回的值
 */
public class BaseMsg {
    public static final int resultCode = 1000;
    public static final int requestCode = 1000;
    //收藏
    public static final int resultCollectCode= 1001;


}
