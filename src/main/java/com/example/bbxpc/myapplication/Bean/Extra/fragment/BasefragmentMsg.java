/*
 * Holds three string keys for passing values, including a listener, to fragments.
 */
package com.example.bbxpc.myapplication.Bean.Extra.fragment;

/**
 * 所有fragmentMsg的基类
 */

public class BasefragmentMsg {
    //定义了传值的key

    public final static String X = "X";
    public final static String Y = "Y";
    public final static String LISTENER = "listener";

}
