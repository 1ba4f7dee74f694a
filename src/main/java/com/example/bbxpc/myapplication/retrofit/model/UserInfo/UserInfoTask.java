/*
 * Fetches the logged-in user's profile. getObservable calls UserInfoApi.onPostman with no body,
 * and addHeaders signs the request with the "client:my:fetch-my-profile" action while a user is
 * logged in. On success, the user in the reply goes to UserUtils.setUserInfo after the base
 * handling runs, so the stored profile follows the server's copy. The reply is read as UserInfo
 * under the Msg.USERINFO tag.
 */
package com.example.bbxpc.myapplication.retrofit.model.UserInfo;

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

@Description("获取用户信息")
public class UserInfoTask extends MyBaseTask {
    UserInfoBuild mBuild;

    public UserInfoTask(Context context, ObserverListener ob) {
        super(context, ob);
        // The build has no fields, and getObservable sends no body.
        mBuild = new UserInfoBuild(context);
    }

    @Override
    public Observable<String> getObservable() {
        return ((UserInfoApi) getBaseApi()).onPostman();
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
        return Msg.USERINFO;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return UserInfo.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return UserInfoApi.class;
    }

    @Override
    public void onSuccess(Object object) {
        // The base handling comes first, so anything it triggers still sees the old stored user,
        // because setUserInfo runs after it.
        super.onSuccess(object);
        // A null reply leaves the stored user unchanged.
        if (object != null) {
            UserUtils.setUserInfo(((UserInfo) object).getUser());
        }
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        // When no one is logged in, the map stays empty and the fetch goes out unsigned.
        if (UserUtils.isLogin()) {
            String apiKey = UserUtils.getInfo().getApiKey();
            String signature = MD5.getSignature("client:my:fetch-my-profile");
            String caa = "Caa " + MD5.Base64(apiKey + ":" + signature + " " + MD5.getSignatureTime(), false);
            map.put("Authorization", caa);
        }
        return map;
    }
}
