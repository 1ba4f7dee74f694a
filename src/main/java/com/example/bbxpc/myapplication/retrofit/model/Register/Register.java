/*
 * Reply model for registration. It carries only the user's UserBean, whereas Login also holds an
 * apiKey and a userId.
 */
package com.example.bbxpc.myapplication.retrofit.model.Register;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.UserBean;
import com.obdalia.retrofit.Annotation.Description;

@Description("注册")
public class Register extends MyBaseModel {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
