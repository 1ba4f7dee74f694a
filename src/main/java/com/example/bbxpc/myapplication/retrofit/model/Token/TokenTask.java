/*
 * Checks the stored login. getObservable posts getRequestBody() through TokenApi, and addHeaders
 * signs the request with the "client:my:verify-token" action. It is the only task shown here whose
 * isReturnString is true, and isShow and isToast are both false. The reply type is Token under the
 * Msg.TOKEN tag.
 */
package com.example.bbxpc.myapplication.retrofit.model.Token;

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

@Description("Token请求")
public class TokenTask extends MyBaseTask {
    TokenBuild mBuild;

    public TokenTask(Context context, ObserverListener ob) {
        super(context, ob);
        // No fields are set on the build, so the body is whatever getRequestBody makes of it.
        mBuild = new TokenBuild(context);
    }

    @Override
    public Observable<String> getObservable() {
        return ((TokenApi) getBaseApi()).postString(getRequestBody());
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
        // Unlike the other tasks here, this returns true, even though returnClass still names
        // Token.
        return true;
    }

    @Override
    public boolean isToast() {
        return false;
    }

    @Override
    public String getDataType() {
        return Msg.TOKEN;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Token.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return TokenApi.class;
    }

    /** The stored login's apiKey goes with the check; logged out, it goes unsigned. */
    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        if (UserUtils.isLogin()) {
            String apiKey = UserUtils.getInfo().getApiKey();
            String signature = MD5.getSignature("client:my:verify-token");
            // The header has the same shape as in the other signed tasks, and only the action
            // string differs.
            String caa = "Caa " + MD5.Base64(apiKey + ":" + signature + " " + MD5.getSignatureTime(), false);
            map.put("Authorization", caa);
        }
        return map;
    }
}
