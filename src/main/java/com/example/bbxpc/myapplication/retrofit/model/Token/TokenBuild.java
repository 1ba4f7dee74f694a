/*
 * Request holder for the token check. It adds no fields and only passes the Context to
 * MyBaseRequest.
 */
package com.example.bbxpc.myapplication.retrofit.model.Token;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

/**
 * 用来验证Token
 */
@Description("Token请求")
public class TokenBuild extends MyBaseRequest {

    public TokenBuild(Context context) {
        super(context);
    }
}
