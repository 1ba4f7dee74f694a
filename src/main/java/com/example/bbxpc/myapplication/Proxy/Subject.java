/*
 * Declares a single parameterless Retrofit POST endpoint method whose call returns nothing.
 */
package com.example.bbxpc.myapplication.Proxy;

import retrofit2.http.POST;

public interface Subject {

    @POST("地址")
    void request();

}
