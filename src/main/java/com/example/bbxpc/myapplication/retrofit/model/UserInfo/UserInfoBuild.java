/*
 * Request holder for fetching user info. It adds no fields and only passes the Context to
 * MyBaseRequest.
 */
package com.example.bbxpc.myapplication.retrofit.model.UserInfo;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

/**
 * 此接口用来获取用户信息接口
 */
@Description("获取用户信息")
public class UserInfoBuild extends MyBaseRequest {

    public UserInfoBuild(Context context) {
        super(context);
    }
}
