/*
 * Subscribes to or unsubscribes from a channel. The constructor stores the channel id and the
 * isSub choice in a SubscribeBuild, and getObservable reads them back to call either onPostman or
 * onPostmanDiss on SubscribeApi. Both directions share the Subscribe reply model, the SUBSCRIBE
 * tag and the same signed Authorization header.
 */
package com.example.bbxpc.myapplication.retrofit.model.Subscribe;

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

@Description("订阅")
public class SubscribeTask extends MyBaseTask {
    SubscribeBuild mBuild;

    public SubscribeTask(Context context, ObserverListener ob, String channel_id, boolean isSub) {
        super(context, ob);
        mBuild = new SubscribeBuild(context);
        mBuild.setChannel_id(channel_id);
        mBuild.setSub(isSub);
    }

    @Override
    public Observable<String> getObservable() {
        // The channel id is passed as a call argument, not as a body, and the build only stores
        // the choice. When isSub is true the call subscribes; when it is false it calls
        // onPostmanDiss.
        return mBuild.isSub() ? ((SubscribeApi) getBaseApi()).onPostman(mBuild.getChannel_id())
                : ((SubscribeApi) getBaseApi()).onPostmanDiss(mBuild.getChannel_id());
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
        // Both directions report under this one tag.
        return Msg.SUBSCRIBE;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Subscribe.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return SubscribeApi.class;
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        if (UserUtils.isLogin()) {
            String apiKey = UserUtils.getInfo().getApiKey();
            // Subscribe and unsubscribe are both signed with the "channel:subscribe-channel"
            // action, and the header is added only while a user is logged in.
            String signature = MD5.getSignature("channel:subscribe-channel");
            String caa = "Caa " + MD5.Base64(apiKey + ":" + signature + " " + MD5.getSignatureTime(), false);
            map.put("Authorization", caa);
        }
        return map;
    }
}
