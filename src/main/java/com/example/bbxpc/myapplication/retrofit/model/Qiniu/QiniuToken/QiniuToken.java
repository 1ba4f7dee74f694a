/*
 * Reply model with the key and upload token returned by the token call. Both are plain strings
 * with no checks, and each stays null until it is set.
 */
package com.example.bbxpc.myapplication.retrofit.model.Qiniu.QiniuToken;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.obdalia.retrofit.Annotation.Description;

@Description("七牛 - 获取上传令牌")
public class QiniuToken extends MyBaseModel {
    private String key;
    private String uploadToken;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}
