/*
 * Uploads a feedback text together with attached files as a multipart request, and has the reply
 * turned into Feedback. The text and the file list are fixed in the constructor. getObservable
 * turns them into a text body and one file part per file, and the loading dialog and failure
 * toasts are both on.
 */
package com.example.bbxpc.myapplication.retrofit.model.Feedback;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

@Description("意见反馈")
public class FeedbackTask extends MyBaseTask {
    String description;
    List<File> files;

    public FeedbackTask(Context context, ObserverListener ob, String description, List<File> files) {
        super(context, ob);
        this.description = description;
        this.files = files;
    }

    @Override
    public Observable<String> getObservable() {
        // The description is sent as a text/plain body, and every file goes in the list that
        // getParts builds.
        return ((FeedbackApi) getBaseApi()).postString(RequestBody.create(MediaType.parse("text/plain"), description), getParts());
    }

    @Override
    public boolean isEncrypt() {
        return true;
    }

    @Override
    public boolean isShow() {
        return true;
    }

    @Override
    public boolean isReturnString() {
        return false;
    }

    @Override
    public boolean isToast() {
        return true;
    }

    @Override
    public String getDataType() {
        return Msg.FEEDBACK;
    }

    @Override
    public MyBaseRequest requestClass() {
        return new MyBaseRequest(context);
    }

    @Override
    public Type returnClass() {
        return Feedback.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return FeedbackApi.class;
    }

    private List<MultipartBody.Part> getParts() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // files must not be null or this loop throws; an empty list sends no file parts.
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return parts;
    }
}
