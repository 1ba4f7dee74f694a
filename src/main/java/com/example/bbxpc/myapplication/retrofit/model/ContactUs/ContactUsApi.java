/*
 * Retrofit endpoint for the contact-us information: a GET with no parameters whose raw reply
 * arrives as a String Observable.
 */
package com.example.bbxpc.myapplication.retrofit.model.ContactUs;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

@Description("联系我们")
public interface ContactUsApi {
    @value
    String url="api/about";
    @GET("api/about")
    @Headers({"Content-Type: application/json"})
    Observable<String> onPostman();
}
