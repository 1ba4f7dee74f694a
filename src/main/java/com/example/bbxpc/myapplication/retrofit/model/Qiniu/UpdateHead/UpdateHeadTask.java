/*
 * Runs the avatar update request. The constructor stores the given key as the avatar in an
 * UpdateHeadBuild, requestClass exposes that model, and getObservable sends getRequestBody()
 * through the UpdateHeadApi returned by getBaseApi(), with the Authorization header from
 * addHeaders. A successful reply is read as UpdateHead; its user replaces the stored user info and
 * the static UpdateUserTask.Update flag is set. onSuccess, onError and onFail each close the
 * optional loading dialog. onFail shows a failure toast instead of calling the base handler.
 */
package com.example.bbxpc.myapplication.retrofit.model.Qiniu.UpdateHead;

import android.content.Context;

import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.example.bbxpc.myapplication.retrofit.model.UpdateUser.UpdateUserTask;
import com.obdalia.loadview.LoadingDialog;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

@Description("更新我的头像")
public class UpdateHeadTask extends MyBaseTask {
    UpdateHeadBuild mBuild;
    /**
     * Supplied by the caller and may be null; every dismissal below checks for null first.
     */
    LoadingDialog mLoadingDialog;

    public UpdateHeadTask(Context context, ObserverListener ob, String key, LoadingDialog loadingDialog) {
        super(context, ob);
        this.mLoadingDialog = loadingDialog;
        mBuild = new UpdateHeadBuild(context);
        mBuild.setAvatar(key);
    }

    @Override
    public Observable<String> getObservable() {
        return ((UpdateHeadApi) getBaseApi()).onPostman(getRequestBody());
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
        return Msg.HEAD;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return UpdateHead.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return UpdateHeadApi.class;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Object object) {
        super.onError(object);
        if (mLoadingDialog != null)
            mLoadingDialog.onDismiss();
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if (mLoadingDialog != null)
            mLoadingDialog.onDismiss();
        // loadview is not declared in this class; it is dismissed as well as the caller's dialog
        // when non-null.
        if (loadview != null)
            loadview.onDismiss();
        if (object != null) {
            UpdateHead mHead = (UpdateHead) object;
            if (mHead != null) {
                // Sets the static UpdateUserTask.Update flag before saving the user that came back
                // with the new avatar.
                UpdateUserTask.Update = true;
                UserUtils.setUserInfo(mHead.getUser());
            }
        }
    }

    @Override
    public void onFail(Object object) {
        // super.onFail is not called, so a failure runs only this dismissal and the toast.
        if (mLoadingDialog != null)
            mLoadingDialog.onDismiss();
        ToastUtil.showToast(context, R.string.upload_head_fail);
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        // Adds the header only for a logged-in user; otherwise an empty map is returned. The value
        // is "Caa " plus the Base64 of apiKey, ":", the signature for the upload-my-avatar action,
        // a space and the signature time.
        if (UserUtils.isLogin()) {
            String apiKey = UserUtils.getInfo().getApiKey();
            String signature = MD5.getSignature("client:my:upload-my-avatar");
            String caa = "Caa " + MD5.Base64(apiKey + ":" + signature + " " + MD5.getSignatureTime(), false);
            map.put("Authorization", caa);
        }
        return map;
    }
}
