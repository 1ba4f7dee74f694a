/*
 * Request body for a password reset, holding a mobile number, a new password and a verification
 * code, all null until set.
 */
package com.example.bbxpc.myapplication.retrofit.model.Forget;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("忘记密码")
public class ForgetBuild extends MyBaseRequest {
    private String mobile;
    /**
     * Stored exactly as set; nothing in this class changes it.
     */
    private String password;
    private String code;

    public ForgetBuild(Context context) {
        super(context);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
