/*
 * Response type for WeChat login, identical in shape to Login.
 */
package com.example.bbxpc.myapplication.retrofit.model.Login.WxLogin;

import com.example.bbxpc.myapplication.retrofit.model.Login.Login;
import com.obdalia.retrofit.Annotation.Description;

@Description("微信登录")
public class WxLogin extends Login {
    
}
