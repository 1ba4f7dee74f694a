// Stand-in for the Qiniu SDK's UploadManager. Qiniu's upload host can't be reached here, so the file
// goes, as Qiniu's form upload sends it (multipart: token, key, file), to the address in the setting
// qiniu.upload_url (the server stand-in); the handler hears the outcome on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    /**
     * The options are ignored here; Qiniu uses them for extra parameters, progress and cancelling.
     */
    public void put(final String filePath, final String key, final String token, final UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            int status = -1;
            JSONObject json = null;
            try {
                File file = new File(filePath);
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token).addFormDataPart("key", key)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                Request request = new Request.Builder().url(System.getProperty("qiniu.upload_url", "http://127.0.0.1:8080/qiniu/upload")).post(body).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    status = response.code();
                    json = new JSONObject(response.body().string());
                }
            } catch (Exception e) {
            }
            final ResponseInfo info = new ResponseInfo(status);
            final JSONObject result = json;
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, result));
        }).start();
    }
}
