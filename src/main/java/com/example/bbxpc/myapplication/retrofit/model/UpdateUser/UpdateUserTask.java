/*
 * Sends a profile update through MyBaseTask. The constructor fills an UpdateUserBuild with name,
 * gender, province, city and the device model. getObservable then sends getRequestBody to
 * UpdateUserApi, with the signed header from addHeaders. On success, the returned user replaces
 * the stored user info, and a shared static flag records that a gender was sent. On failure, a 400
 * status whose message matches the name length text for the sent name raises a toast.
 */
package com.example.bbxpc.myapplication.retrofit.model.UpdateUser;

import android.content.Context;

import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.myutils.Utils.SystemUtil;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

/**
 * 用户信息
 */
public class UpdateUserTask extends MyBaseTask {

    /**
     * Being static, this flag is shared by every task and is never reset here. It becomes true
     * after any successful update that sent a non-null gender.
     */
    public static boolean Update=false;

    UpdateUserBuild mBuild;

    public UpdateUserTask(Context context, ObserverListener ob, String name, String gender, String province, String city) {
        super(context, ob);
        mBuild = new UpdateUserBuild(context);
        mBuild.setName(name);
        mBuild.setGender(gender);
        mBuild.setProvince(province);
        mBuild.setCity(city);
        // The device model is always added, whatever the caller passes.
        mBuild.setDevice(SystemUtil.getModel());

    }

    @Override
    public Observable<String> getObservable() {
        return ((UpdateUserApi) getBaseApi()).onPostman(getRequestBody());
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
        return false;
    }

    @Override
    public String getDataType() {
        return Msg.UPDATEUSER;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return UpdateUser.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return UpdateUserApi.class;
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
            UpdateUser mUpdateUser=(UpdateUser)object;
            if(mUpdateUser!=null){
                // A null gender leaves Update unchanged, so an update that sends only a name does
                // not set the flag.
                if(mBuild.getGender()!=null){
                    Update=true;
                }
                // The stored user info is replaced on every non-null success, whether or not a
                // gender was sent.
                UserUtils.setUserInfo(mUpdateUser.getUser());
            }
        }
    }

    @Override
    public void onFail(Object object) {
        super.onFail(object);
        if(object!=null){
            MyBaseModel mMyBaseModel=(MyBaseModel)object;
            if(mMyBaseModel!=null){
                int code=0;
                // A null or non-numeric status leaves code at 0. That value matches no case, so
                // nothing is shown.
                try{ code=Integer.parseInt(mMyBaseModel.getStatus());}catch(Exception e){};
                switch (code){
                    case 400:
                        // The server message must equal the httpmsg_name_length text formatted
                        // with the sent name. For example, with name Bob, both the expected
                        // message and the toast use Bob. Any other 400 message shows nothing.
                        if(mMyBaseModel.getMessage()!=null&&mMyBaseModel.getMessage().equals(String.format(context.getString(R.string.httpmsg_name_length),mBuild.getName()))){
                            ToastUtil.showToast(context,String.format(context.getString(R.string.httperror_name_length),mBuild.getName()));//提示，用户名称长度
                        }
                    break;
                }
            }
        }
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        // Uses the same signing scheme as the list task, but with the profile update action
        // string. When no user is logged in, no header is added.
        if (UserUtils.isLogin()) {
            String API_KEY = UserUtils.getInfo().getApiKey();
            String url = "client:my:update-my-profile";
            String SECRET = MD5.getSignature(url);
            String Authorization = API_KEY + ":" + SECRET + " " + MD5.getSignatureTime();
            Authorization = MD5.Base64(Authorization, false);
            map.put("Authorization", "Caa " + Authorization);
        }
        return map;
    }
}
