/*
 * Reply model for the profile update. It carries the updated user as a UserBean, which stays null
 * until set.
 */
package com.example.bbxpc.myapplication.retrofit.model.UpdateUser;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.UserBean;
import com.obdalia.retrofit.Annotation.Description;

@Description("更新个人信息")
public class UpdateUser extends MyBaseModel {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
