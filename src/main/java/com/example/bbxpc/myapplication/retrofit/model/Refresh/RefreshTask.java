/*
 * Sends the stored login to the refresh-token endpoint and saves the returned Refresh as the new
 * user info. The static refresh flag becomes true when the request ends in success, error, failure
 * or a recognized missing key. ProcessingData inspects replies that are BaseModel instances. A 404
 * saying the apiKey is not found clears the stored user info, while any other 404 makes it return
 * false.
 */
package com.example.bbxpc.myapplication.retrofit.model.Refresh;

import android.content.Context;

import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.BaseModel;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class RefreshTask extends MyBaseTask {
    /**
     * Static, so it is shared by all instances. It starts false and is never reset in this class;
     * every finished outcome handled here sets it to true.
     */
    public static boolean refresh=false;
    RefreshBuild mBuild;

    public RefreshTask(Context context, ObserverListener ob) {
        super(context, ob);
        mBuild = new RefreshBuild(context);
        // The login is read once, here. Replacing the stored info afterwards does not change which
        // object this task sends.
        mBuild.setLogin(UserUtils.getInfo());
    }

    @Override
    public Observable<String> getObservable() {
        return ((RefreshApi) getBaseApi()).onPostman(getRequestBody());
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
        return false;
    }

    @Override
    public String getDataType() {
        return Msg.REFRESH;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return Refresh.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return RefreshApi.class;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Object object) {
        super.onError(object);
        refresh=true;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        refresh=true;
        if (object != null) {
            Refresh mRefresh = (Refresh) object;
            if (mRefresh != null) {
                UserUtils.setInfo(mRefresh);
            }
        }
    }

    @Override
    public void onFail(Object object) {
        super.onFail(object);
        refresh=true;
    }

    @Override
    public void onKeyNotFound() {
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        // Uses the same Caa Authorization scheme as the avatar task, but signs the refresh-token
        // action. No header is added when the user is not logged in.
        if (UserUtils.isLogin()) {
            String apiKey = UserUtils.getInfo().getApiKey();
            String signature = MD5.getSignature("client:my:refresh-token");
            String caa = "Caa " + MD5.Base64(apiKey + ":" + signature + " " + MD5.getSignatureTime(), false);
            map.put("Authorization", caa);
        }
        return map;
    }

    @Override
    public boolean ProcessingData(ObserverListener.STATUS status, Object object) {
        // Stays true unless the reply is a 404 whose message is something other than "apiKey not
        // found".
        boolean result = true;
        if (object instanceof BaseModel) {
            BaseModel mBaseModel = (BaseModel) object;
            if (mBaseModel != null) {
                if ("404".equals(mBaseModel.getStatus())) {//KeyNotFound
                    String message = mBaseModel.getMessage();
                    // The message may be a JSON object with its own message field. If parsing or
                    // the lookup fails, the raw message is kept, so both {"message":"apiKey not
                    // found"} and the bare text match below.
                    try {
                        JSONObject json = new JSONObject(mBaseModel.getMessage());
                        message = json.getString("message");
                    } catch (JSONException e) {
                    }
                    if (message != null && message.equals("apiKey not found")) {
                        refresh=true;
                        // The server no longer knows this key, so the stored user info is cleared.
                        UserUtils.setInfo(null);
                    } else {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

}
