/*
 * Fetches one page of subscribed channels through MyBaseTask. The constructor stores offset and
 * limit in a SubscribeListBuild, and getObservable passes them to SubscribeListApi. The flag and
 * type overrides tell the base task how to handle the call and that the reply becomes a
 * SubscribeList tagged Msg.SUBSCRIBELIST. On success, the parsed list is marked for refresh only
 * when it is the first page. addHeaders signs the request for logged-in users.
 */
package com.example.bbxpc.myapplication.retrofit.model.SubscribeList;

import android.content.Context;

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

/**
 * 订阅频道列表请求
 */
@Description("频道列表")
public class SubscribeListTask extends MyBaseTask {
    /**
     * Set once in the constructor and read both when building the call and when marking the
     * result.
     */
    SubscribeListBuild mBuild;

    public SubscribeListTask(Context context, ObserverListener ob, int offset, int limit) {
        super(context, ob);
        mBuild = new SubscribeListBuild(context);
        mBuild.setOffset(offset);
        mBuild.setLimit(limit);
    }

    @Override
    public Observable<String> getObservable() {
        return ((SubscribeListApi) getBaseApi()).onPostman(mBuild.getOffset(), mBuild.getLimit());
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
        return Msg.SUBSCRIBELIST;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return SubscribeList.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return SubscribeListApi.class;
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
            SubscribeList mSubscribeList=(SubscribeList)object;
            if(mSubscribeList!=null){
                // Offset 0 is the first page. For example, offset 0 with limit 20 sets refresh to
                // true, and the next call with offset 20 sets it to false.
                if(mBuild.getOffset()==0){//只有当第一页的时候才需要刷新
                    mSubscribeList.setIsRefresh(true);
                }else{
                    mSubscribeList.setIsRefresh(false);
                }
            }
        }
    }

    @Override
    public void onFail(Object object) {
        super.onFail(object);
    }


    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        // When no user is logged in, the map stays empty and no header is added.
        if (UserUtils.isLogin()) {
            String API_KEY = UserUtils.getInfo().getApiKey();
            String url = "client:my:fetch-subscribe-channels";
            String SECRET = MD5.getSignature(url);
            // The token is the API key, a colon, the signature of the fixed action string, a
            // space, then the signature time. The whole string is Base64-encoded and then prefixed
            // with the scheme word Caa.
            String Authorization = API_KEY + ":" + SECRET + " " + MD5.getSignatureTime();
            Authorization = MD5.Base64(Authorization, false);
            map.put("Authorization", "Caa " + Authorization);
        }
        return map;
    }

}
