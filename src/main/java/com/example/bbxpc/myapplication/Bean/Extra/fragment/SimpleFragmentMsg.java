package com.example.bbxpc.myapplication.Bean.Extra.fragment;

/**
 * 这里存放了SimpleFragment中传值的key
 */

public class SimpleFragmentMsg {
    //颜色
    public final static String color = "color";
}
