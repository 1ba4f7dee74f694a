/*
 * A request builder for the user info call that holds one _id on top of the base request, which is
 * constructed from a Context.
 */
package com.example.bbxpc.myapplication.retrofit.model.UserFlag;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("获取用户信息")
public class UserFlagBuild extends MyBaseRequest {
    public UserFlagBuild(Context context) {
        super(context);
    }
    /**
     * Stays null until set_id is called, so set it before the value is read.
     */
    private String _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
