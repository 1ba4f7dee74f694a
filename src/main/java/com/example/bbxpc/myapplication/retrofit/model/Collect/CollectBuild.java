/*
 * Request body that holds a paging window. offset and limit are both 0 until they are set, and
 * neither is checked here.
 */
package com.example.bbxpc.myapplication.retrofit.model.Collect;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("收藏列表")
public class CollectBuild extends MyBaseRequest {
    /**
     * Offset and limit are sent as they are; a negative value is not rejected here.
     */
    private int offset;
    private int limit;

    public CollectBuild(Context context) {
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
