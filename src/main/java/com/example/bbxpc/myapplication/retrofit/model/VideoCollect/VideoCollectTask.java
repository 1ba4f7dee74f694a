/*
 * Runs one collect or uncollect request for a single video through the MyBaseTask pipeline. The
 * constructor stores the id in a VideoCollectBuild. isDelete then chooses the endpoint in
 * getObservable, the action name signed in addHeaders, and which toast onError and onSuccess show.
 * The task asks for encrypted transport, a dialog, a parsed VideoCollect result rather than a
 * String, and toasts for errors.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoCollect;

import android.content.Context;

import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.MD5;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.example.bbxpc.myapplication.retrofit.model.VideoFavour.VideoCollectBuild;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

@Description("收藏视频")
public class VideoCollectTask extends MyBaseTask {
    VideoCollectBuild mBuild;
    /**
     * Fixed in the constructor: true sends the DELETE uncollect call and false sends the PUT
     * collect call.
     */
    boolean isDelete;
    public boolean isRefresh;

    public VideoCollectTask(Context context, ObserverListener ob, boolean isDelete, String videoid) {
        super(context,ob);
        this.isDelete=isDelete;
        mBuild=new VideoCollectBuild(context);
        mBuild.setVideoid(videoid);
    }

    @Override
    public Observable<String> getObservable() {
        // The cast to VideoCollectApi works only because getBaseApiClass returns that interface.
        return isDelete?((VideoCollectApi)getBaseApi()).onPostman_DEL(mBuild.getVideoid()):((VideoCollectApi)getBaseApi()).onPostman(mBuild.getVideoid());
    }

    /**
     * 是否加密传输
     */
    @Override
    public boolean isEncrypt() {
        return true;
    }

    /**
     * 是否显示Dialog
     */
    @Override
    public boolean isShow() {
        return true;
    }

    /**
     * 是否返回String或者对应的指定类型
     */
    @Override
    public boolean isReturnString() {
        return false;
    }

    /**
     * 是否使用Toast显示异常信息
     */
    @Override
    public boolean isToast() {
        return true;
    }

    @Override
    public String getDataType() {
        return Msg.VIDEOCOLLECT;
    }

    /**
     * 请求类
     */
    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    /**
     * 返回类
     */
    @Override
    public Type returnClass() {
        // Both directions are parsed into this one model class.
        return VideoCollect.class;
    }

    /**
     * 创建接口对象
     */
    @Override
    public Class<?> getBaseApiClass() {
        return VideoCollectApi.class;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Object object) {
        // The base error handling runs first, then a toast names which of the two actions failed.
        super.onError(object);
        if(isDelete){
            ToastUtil.showToast(context,R.string.video_collected_del_fail);
        }else{
            ToastUtil.showToast(context,R.string.video_collected_fail);
        }
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if(isDelete){
            ToastUtil.showToast(context,R.string.video_collected_del_success);
        }else{
            ToastUtil.showToast(context,R.string.video_collected_success);
        }
    }

    @Override
    public void onFail(Object object) {
        super.onFail(object);
    }

    @Override
    public Map<String, String> addHeaders() {
        Map<String,String> map=new HashMap<>();
        // With no logged-in user the map stays empty, so the request is sent without an
        // Authorization header.
        if(UserUtils.isLogin()){
            String sSignature="";
            String caa="";
            String apikey= UserUtils.getInfo().getApiKey();
            // The two branches differ only in the action string passed to getSignature.
            if(isDelete){
                sSignature=MD5.getSignature("video:dissipate-video");
                // The header is apikey:signature, a space and the signature time, Base64-encoded
                // with the false flag and prefixed with the Caa scheme. For example, key k becomes
                // "Caa " + Base64("k:" + sig + " " + time).
                caa=apikey+":"+sSignature+" "+MD5.getSignatureTime();
                caa=MD5.Base64(caa,false);
                caa="Caa "+caa;
            }else{
                sSignature=MD5.getSignature("video:collect-video");
                caa=apikey+":"+sSignature+" "+MD5.getSignatureTime();
                caa=MD5.Base64(caa,false);
                caa="Caa "+caa;
            }
            map.put("Authorization",caa);
        }
        return map;
    }
}
