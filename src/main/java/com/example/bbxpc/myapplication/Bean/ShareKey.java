/*
 * Holds SharedPreferences keys for first launch, whether each guide mask was shown, stored user
 * info and the Wi-Fi tip. The fields are not final.
 */
package com.example.bbxpc.myapplication.Bean;

/**
 * SharedPreferences的key
 */

public class ShareKey {
    public static String isFirstIn = "isFirstIn"; //第一次登入
    public static String guide_mask_loop = "guide_mask_loop";//搜索区域头的引导页

    public static String guide_mask_menu = "guide_mask_menu";//菜单的引导页
    public static String guide_mask_live = "guide_mask_live";//视频区域头的引导页
    public static String guide_mask_tabs = "guide_mask_tabs";// tab的引导页
    //存储下用户信息
    public static String UserInfo = "userinfo";

    public static String isWifiTips = "isWifiTips"; //是否弹出wifi提示
}
