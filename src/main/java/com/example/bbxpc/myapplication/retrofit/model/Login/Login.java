/*
 * Reply model for the phone login. LoginTask names this class as its return type, so the parsed
 * response lands here with the apiKey, the userId and the user's profile.
 */
package com.example.bbxpc.myapplication.retrofit.model.Login;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.UserBean;
import com.obdalia.retrofit.Annotation.Description;

@Description("登录")
public class Login extends MyBaseModel {
    /**
     * These are plain data fields with no checks. Each stays null until it is set.
     */
    private String apiKey;
    private String userId;
    private UserBean user;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
