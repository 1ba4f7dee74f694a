/*
 * Sends a batch removal of collected videos; the ids travel in a CollectDeleteBuild passed to the
 * api through getRequestBody. It shows the loading dialog and toasts failures. When a user is
 * logged in, addHeaders signs the delete action and adds a Caa Authorization header.
 */
package com.example.bbxpc.myapplication.retrofit.model.CollectDelete;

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
import java.util.List;
import java.util.Map;

import rx.Observable;

@Description("批量删除收藏视频")
public class CollectDeleteTask extends MyBaseTask {
    /**
     * Made and filled in the constructor, then returned from requestClass.
     */
    CollectDeleteBuild mBuild;

    public CollectDeleteTask(Context context, ObserverListener ob, List<String> list) {
        super(context, ob);
        mBuild = new CollectDeleteBuild(context);
        mBuild.setVideos(list);
    }

    @Override
    public Observable<String> getObservable() {
        return ((CollectDeleteApi) getBaseApi()).onPostman(getRequestBody());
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
        return Msg.COLLECT_DELETE;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return CollectDelete.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return CollectDeleteApi.class;
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        // Without a login the map stays empty, so no Authorization header is added.
        if (UserUtils.isLogin()) {
            String apiKey = UserUtils.getInfo().getApiKey();
            // getSignature stores its second in the field MD5 shares, so getSignatureTime must be
            // called right after it to match the signed text.
            String signature = MD5.getSignature("client:my:delete-video-collections");
            // The text apiKey + ":" + signature + " " + seconds goes through the standard Base64
            // alphabet; with key k, signature s and second 100 the encoded text is "k:s 100".
            String caa = "Caa " + MD5.Base64(apiKey + ":" + signature + " " + MD5.getSignatureTime(), false);
            map.put("Authorization", caa);
        }
        return map;
    }
}
