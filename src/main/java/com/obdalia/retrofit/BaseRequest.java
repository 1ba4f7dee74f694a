/*
 * Gson writes every non-transient field of a subclass into the JSON body that BaseTask sends.
 */
package com.obdalia.retrofit;

import android.content.Context;

/**
 * Base of every request body. The context is transient, so Gson leaves it out of the JSON.
 */
public class BaseRequest {
    protected transient Context context;

    public BaseRequest(Context context) {
        this.context = context;
    }
}
