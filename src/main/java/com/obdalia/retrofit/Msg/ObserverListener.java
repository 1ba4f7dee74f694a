/*
 * Callback contract that reports a status, a message and an arbitrary user object.
 */
package com.obdalia.retrofit.Msg;

public interface ObserverListener {
    enum STATUS {SUCCESS, FAIL, TIMEOUT, ERROR, SPECIAL}//特殊关键字

    void onNotifyData(STATUS status, String msg, Object userdata);//UI层监听需要刷新界面时回调
}
