/*
 * Paging fields for the subscribed-channel request. Both ints default to 0, so a build whose
 * fields are never set asks for offset 0 and limit 0.
 */
package com.example.bbxpc.myapplication.retrofit.model.SubscribeList;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("订阅列表")
public class SubscribeListBuild extends MyBaseRequest {
    private int offset;
    private int limit;

    public SubscribeListBuild(Context context) {
        super(context);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
