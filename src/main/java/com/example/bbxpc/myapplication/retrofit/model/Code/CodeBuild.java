/*
 * Request body that holds a single mobile number, null until setMobile is called. Everything else
 * comes from MyBaseRequest.
 */
package com.example.bbxpc.myapplication.retrofit.model.Code;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("获取注册验证码")
public class CodeBuild extends MyBaseRequest {
    private String mobile;

    public CodeBuild(Context context) {
        super(context);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
