/*
 * Request builder for logout; it holds no parameters and only passes the Context up.
 */
package com.example.bbxpc.myapplication.retrofit.model.Logout;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;

public class LogoutBuild extends MyBaseRequest{
    public LogoutBuild(Context context) {
        super(context);
    }


}
