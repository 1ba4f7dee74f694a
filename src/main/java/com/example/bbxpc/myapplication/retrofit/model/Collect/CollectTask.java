/*
 * Loads one page of the user's collected videos and marks the result as a refresh or a further
 * page. The constructor stores offset and limit in a CollectBuild, and getObservable reads them
 * back to call CollectApi. addHeaders adds an Authorization header only when a user is logged in
 * and otherwise returns an empty map. onSuccess copies the task's refresh flag onto the parsed
 * Collect.
 */
package com.example.bbxpc.myapplication.retrofit.model.Collect;

import android.app.Activity;

import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

@Description("收藏视频列表")
public class CollectTask extends MyBaseTask {
    CollectBuild mBuild;
    /**
     * Hides the inherited context field with the Activity passed in, so references to context in
     * this class use this field.
     */
    Activity context;
    /**
     * Copied onto the Collect in onSuccess.
     */
    public boolean isRefresh;

    public CollectTask(Activity context, ObserverListener ob, boolean isRefresh, int offset, int limit) {
        super(context, ob);
        this.context=context;
        this.isRefresh=isRefresh;
        mBuild=new CollectBuild(context);
        mBuild.setLimit(limit);
        mBuild.setOffset(offset);
    }

    @Override
    public Observable<String> getObservable() {
        // Offset and limit are read back from mBuild, so the query repeats the constructor's
        // values.
        return ((CollectApi) getBaseApi()).onPostman(mBuild.getOffset(), mBuild.getLimit());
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
        return Msg.COLLECTLIST;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Collect.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return CollectApi.class;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Object object) {
        super.onError(object);
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if(object!=null){
            Collect mCollect= (Collect) object;
            if(mCollect!=null){
                // Both branches write the flag, so any previous value is overwritten to match this
                // task's isRefresh.
                if(isRefresh)mCollect.setIsRefresh(true);
                else mCollect.setIsRefresh(false);
            }
        }
    }

    @Override
    public void onFail(Object object) {
    }

    @Override
    public Map<String, String> addHeaders() {
        // A new map on each call; with no logged-in user, it is returned empty.
        Map<String,String> map=new HashMap<>();
        if(UserUtils.isLogin()){
            String apiKey=UserUtils.getInfo().getApiKey();//后台给的验证key
            String signature= MD5.getSignature("client:my:fetch-video-collections");
            // The header value is "Caa " followed by MD5.Base64 of apiKey, a colon, the signature
            // for this endpoint's action string, a space and MD5.getSignatureTime().
            String caa = "Caa " + MD5.Base64(apiKey + ":"
                    + signature
                    + " " + MD5.getSignatureTime(), false);
            map.put("Authorization",caa);//验证方式	Caa Header
        }
        return map;
    }
}
