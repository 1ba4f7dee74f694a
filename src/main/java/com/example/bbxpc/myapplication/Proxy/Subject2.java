/*
 * Second Retrofit interface, with one parameterless POST method on a different relative path.
 */
package com.example.bbxpc.myapplication.Proxy;

import retrofit2.http.POST;

public interface Subject2 {

    @POST("地址2")
    void request2();
}
