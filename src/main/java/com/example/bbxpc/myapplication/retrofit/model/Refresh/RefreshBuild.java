/*
 * Request model for the token refresh. It holds the stored Login that RefreshTask places in it
 * when the task is built.
 */
package com.example.bbxpc.myapplication.retrofit.model.Refresh;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.model.Login.Login;
import com.obdalia.retrofit.Annotation.Description;

@Description("刷新")
public class RefreshBuild extends MyBaseRequest {

    public Login login;

    public RefreshBuild(Context context) {
        super(context);
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public Login getLogin() {
        return login;
    }
}
