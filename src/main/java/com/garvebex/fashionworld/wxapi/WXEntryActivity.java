package com.garvebex.fashionworld.wxapi;

import com.obdalia.OAuth.PlatformWeixin.MyWXEntryActivity;

/**
 * The screen WeChat calls back for sign-in and share answers (its name is fixed by WeChat).
 */
public class WXEntryActivity extends MyWXEntryActivity {
}
