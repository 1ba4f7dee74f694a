/*
 * Request object for the version check. It adds only a mutable system string, null until set, on
 * top of the context-bound MyBaseRequest.
 */
package com.example.bbxpc.myapplication.retrofit.model.Version;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;

public class VersionBuild extends MyBaseRequest {
    private String system;

    public VersionBuild(Context context) {
        super(context);
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
