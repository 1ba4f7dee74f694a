/*
 * A Retrofit multipart POST that sends an id part and one file part to an address given per call,
 * emitting the raw response body as a String.
 */
package com.example.bbxpc.myapplication.retrofit.model.Qiniu.Upload;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

public interface UploadFileApi {
    @Multipart
    @POST
    Observable<String> upload (@Url String str, @Part("id") RequestBody description, @Part MultipartBody.Part file);
}
