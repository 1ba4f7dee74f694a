/*
 * Task that loads the VIP centre for one user. getObservable builds the whole URL from Config's
 * BASE_URL_V2, VipApi.url and a user_id query, then calls VipApi.onGet with it. It keeps no
 * request builder; requestClass makes a fresh MyBaseRequest on each call.
 */
package com.example.bbxpc.myapplication.retrofit.model.Vip;

import android.content.Context;

import com.example.bbxpc.myapplication.Bean.Config;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("VIP中心")
public class VipTask extends MyBaseTask {
    String user_id;

    public VipTask(Context context, ObserverListener ob, String user_id) {
        super(context, ob);
        this.user_id = user_id;
    }

    @Override
    public Observable<String> getObservable() {
        // The id is appended as is, giving for example BASE_URL_V2 + "vip/center?user_id=42"; no
        // URL encoding is applied here.
        return ((VipApi) getBaseApi()).onGet(Config.getInstance().BASE_URL_V2 + VipApi.url + "?user_id=" + user_id);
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
        // A literal data type string, not a Msg constant as in VersionTask and VideoTask.
        return "vip_center";
    }

    @Override
    public MyBaseRequest requestClass() {
        return new MyBaseRequest(context);
    }

    @Override
    public Type returnClass() {
        return VipModel.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return VipApi.class;
    }
}
