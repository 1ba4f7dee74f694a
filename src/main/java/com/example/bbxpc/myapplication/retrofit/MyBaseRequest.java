/*
 * Hands the context to BaseRequest; every task here returns this type or a subclass of it from
 * requestClass().
 */
package com.example.bbxpc.myapplication.retrofit;

import android.content.Context;

import com.obdalia.retrofit.BaseRequest;

/**
 * App-level base of every request body.
 */
public class MyBaseRequest extends BaseRequest {
    public MyBaseRequest(Context context) {
        super(context);
    }
}
