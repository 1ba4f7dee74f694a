/*
 * Holds one string key for passing a web page URL.
 */
package com.example.bbxpc.myapplication.Bean.Extra.Extra;

public class WebMsg {
    //定义了传值的key
    public final static String web_url = "web_url";



}
