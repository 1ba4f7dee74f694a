/*
 * Task that fetches one video's details. The constructor stores the video id in a VideoBuild, and
 * getObservable sends that id through VideoApi's onPostman. The overrides fix the settings
 * MyBaseTask reads, with Video as the result type. addHeaders adds an Authorization header only
 * when a user is logged in and otherwise returns an empty map.
 */
package com.example.bbxpc.myapplication.retrofit.model.Video;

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

@Description("获取视频详情")
public class VideoTask extends MyBaseTask {
    VideoBuild mBuild;

    public VideoTask(Context context, ObserverListener ob, String videoid) {
        super(context, ob);
        mBuild = new VideoBuild(context);
        mBuild.setVideoid(videoid);
    }

    @Override
    public Observable<String> getObservable() {
        return ((VideoApi) getBaseApi()).onPostman(mBuild.getVideoid());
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
        return Msg.VIDEO;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Video.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return VideoApi.class;
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        // When no user is logged in, the map stays empty and no Authorization header is added.
        if (UserUtils.isLogin()) {
            String apiKey = UserUtils.getInfo().getApiKey();
            // The signature is computed from this endpoint's own label; VideoFavourTask passes a
            // different one.
            String signature = MD5.getSignature("video:fetch-video");
            // The value is "Caa " followed by MD5.Base64 of the apiKey, a colon, the signature, a
            // space and MD5.getSignatureTime(). For example, key k and signature s encode "k:s
            // <time>".
            String caa = "Caa " + MD5.Base64(apiKey + ":" + signature + " " + MD5.getSignatureTime(), false);
            map.put("Authorization", caa);
        }
        return map;
    }
}
