/*
 * Uploads a file as the user's head image in two stages. It first requests a Qiniu upload token.
 * On success it puts the file to Qiniu under the returned key, and when that upload succeeds it
 * hands the key to RequestUtils.requestUpdateHead. A loading dialog is shown as soon as the task
 * is built, so every ending path must deal with it. onError, onFail and a failed upload dismiss
 * it, while a successful upload passes it on to the follow-up request. addHeaders signs the token
 * request when a user is logged in.
 */
package com.example.bbxpc.myapplication.retrofit.model.Qiniu.QiniuToken;

import android.app.Activity;
import android.content.Context;

import com.example.bbxpc.myapplication.MyApplication;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.Utils.RequestUtils;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.obdalia.loadview.LoadingDialog;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

@Description("七牛 - 获取上传令牌")
public class QiniuTokenTask extends MyBaseTask{
    QiniuTokenBuild mBuild;
    MyApplication myApplication = MyApplication.getInstance();
    /**
     * Must be non-null, because onSuccess reads its path for the upload.
     */
    File file;
    LoadingDialog mLoadingDialog;
    public QiniuTokenTask(Context context, ObserverListener ob,File  file) {
        super(context, ob);
        this.file=file;
        mBuild=new QiniuTokenBuild(context);
        // The dialog is shown from the constructor, before any request runs.
        mLoadingDialog = new LoadingDialog(context,500);
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }

    @Override
    public Observable<String> getObservable() {
        // The cast holds because getBaseApiClass returns QiniuTokenApi.class.
        return ((QiniuTokenApi)getBaseApi()).onPostman();
    }

    @Override
    public boolean isEncrypt() {
        return true;
    }

    @Override
    public boolean isShow() {
        // Returns false; this task shows its own LoadingDialog from the constructor instead.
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
        return Msg.QiniuToken;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return QiniuToken.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return QiniuTokenApi.class;
    }
    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Object object) {
        super.onError(object);
        if (mLoadingDialog != null) {
            mLoadingDialog.onDismiss();
        }
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if(object!=null){
            QiniuToken mQiniuToken=(QiniuToken)object;
            if(mQiniuToken!=null) {
                // upload the file with the received token, then update the head image
                UploadManager uploadManager = new UploadManager();
                // The trailing null passes no UploadOptions, so the SDK defaults apply; the object
                // is stored under the key taken from the token reply.
                uploadManager.put(file.getPath(), mQiniuToken.getKey(), mQiniuToken.getUploadToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            // The context must be an Activity here or the cast throws; the dialog
                            // is handed over and is not dismissed on this path.
                            new RequestUtils((Activity)context,ob).requestUpdateHead(key,mLoadingDialog);
                        } else {
                            ToastUtil.showToast(context, R.string.upload_head_fail);
                            if (mLoadingDialog != null) {
                                mLoadingDialog.onDismiss();
                            }
                        }
                    }
                }, null);
            }
        }
    }

    @Override
    public void onFail(Object object) {
        // This does not call super.onFail, so the base failure handling is skipped; instead it
        // closes the dialog and shows a fixed upload-failure toast.
        if (mLoadingDialog != null) {
            mLoadingDialog.onDismiss();
        }
        ToastUtil.showToast(context, R.string.upload_head_fail);
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map=new HashMap<String,String>();
        // When no user is logged in, the map stays empty and the token request goes out without an
        // Authorization header.
        if(UserUtils.isLogin()){
            String key = UserUtils.getInfo().getApiKey();
            // The signed text is qiniu:get:fetch-upload-token. The header becomes "Caa " followed
            // by the Base64 of apiKey:signature, a space and the signature time.
            String Signature=MD5.getSignature("qiniu:"+"get"+":"+"fetch-upload-token");
            String Authorization="Caa"+" "+MD5.Base64(key+":"+Signature+" "+MD5.getSignatureTime(),false);
            map.put("Authorization",Authorization);
        }
        return map;
    }
}
