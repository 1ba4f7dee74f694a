/*
 * Request fields for the phone login. LoginTask fills them and hands the build back through
 * requestClass.
 */
package com.example.bbxpc.myapplication.retrofit.model.Login;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("登录")
public class LoginBuild extends MyBaseRequest {
    private String mobile;
    /**
     * LoginTask stores the MD5 digest of the typed password here, never the password itself.
     */
    private String password;

    public LoginBuild(Context context) {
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
}
