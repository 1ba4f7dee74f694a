/*
 * Task that sends a like or dislike for a video. The constructor keeps the video id in a
 * VideoCollectBuild and the type string in a field, and getObservable passes both to
 * VideoFavourApi's onPostman. Other overrides fix MyBaseTask's settings with VideoFavour as the
 * result type. addHeaders builds the same Authorization header shape as VideoTask, for a logged-in
 * user only.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoFavour;

import android.content.Context;

import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

@Description("点赞视频")
public class VideoFavourTask extends MyBaseTask {
    VideoCollectBuild mBuild;
    /**
     * Kept on the task, not in mBuild, so the object returned by requestClass holds only the video
     * id.
     */
    String type;

    public VideoFavourTask(Context context, ObserverListener ob, String videoid, String type) {
        super(context, ob);
        this.type = type;
        mBuild = new VideoCollectBuild(context);
        mBuild.setVideoid(videoid);
    }

    @Override
    public Observable<String> getObservable() {
        // The type goes out as the second argument exactly as the caller passed it; nothing here
        // checks its value.
        return ((VideoFavourApi) getBaseApi()).onPostman(mBuild.getVideoid(), type);
    }

    @Override
    public boolean isEncrypt() {
        return true;
    }

    @Override
    public boolean isShow() {
        return false;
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
        return Msg.VIDEOFAVOUR;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return VideoFavour.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return VideoFavourApi.class;
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        if (UserUtils.isLogin()) {
            String apiKey = UserUtils.getInfo().getApiKey();
            // Only this label differs from VideoTask's header code; the rest of the header is
            // built the same way.
            String signature = MD5.getSignature("video:favour-video");
            String caa = "Caa " + MD5.Base64(apiKey + ":" + signature + " " + MD5.getSignatureTime(), false);
            map.put("Authorization", caa);
        }
        return map;
    }
}
