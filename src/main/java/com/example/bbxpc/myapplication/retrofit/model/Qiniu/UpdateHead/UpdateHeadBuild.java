/*
 * Request model for the avatar update. It carries the avatar value that UpdateHeadTask sets from
 * its key argument, on top of whatever MyBaseRequest holds for the given Context.
 */
package com.example.bbxpc.myapplication.retrofit.model.Qiniu.UpdateHead;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("更新我的头像")
public class UpdateHeadBuild extends MyBaseRequest {
    public UpdateHeadBuild(Context context) {
        super(context);
    }

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
