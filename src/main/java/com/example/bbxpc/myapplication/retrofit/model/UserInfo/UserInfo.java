package com.example.bbxpc.myapplication.retrofit.model.UserInfo;

import com.example.bbxpc.myapplication.retrofit.model.Login.Login;
import com.obdalia.retrofit.Annotation.Description;

/**
 * 当用户登陆之后获取到的用户信息
 */
@Description("获取用户信息")
public class UserInfo extends Login {

}
