/*
 * Multipart POST that submits feedback: the description text goes in a part named description, and
 * the list carries further parts, each already built by the caller.
 */
package com.example.bbxpc.myapplication.retrofit.model.Feedback;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

@Description("意见反馈")
public interface FeedbackApi {
    @value
    String url="api/member/feedback";
    @Multipart
    @POST("api/member/feedback")
    Observable<String> postString(@Part("description") RequestBody description,
                                  @Part List<MultipartBody.Part> parts);
}
