/*
 * Has the same shape as CodeBuild: a request body that holds one mobile number, null until it is
 * set, with nothing else added to MyBaseRequest.
 */
package com.example.bbxpc.myapplication.retrofit.model.CodeForget;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("获取重置密码验证码")
public class CodeForgetBuild extends MyBaseRequest {
    private String mobile;

    public CodeForgetBuild(Context context) {
        super(context);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
