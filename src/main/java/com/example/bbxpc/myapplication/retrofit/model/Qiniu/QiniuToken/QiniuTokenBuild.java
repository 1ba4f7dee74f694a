/*
 * Parameterless request builder for the Qiniu upload-token call; it only passes the Context to
 * MyBaseRequest.
 */
package com.example.bbxpc.myapplication.retrofit.model.Qiniu.QiniuToken;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("七牛 - 获取上传令牌")
public class QiniuTokenBuild extends MyBaseRequest{
    public QiniuTokenBuild(Context context) {
        super(context);
    }


}
