/*
 * Loads one page of the multi-video list for a channel through the MyBaseTask pipeline. The
 * constructor copies offset, limit and channelId into a VideoMultiBuild, and getObservable passes
 * them to VideoMultiApi. A successful result arrives in onSuccess, which tags it with isRefresh
 * depending on whether the offset was 0. addHeaders attaches a signed Authorization header only
 * when a user is logged in.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoMulti;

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

@Description("获取多重视频列表")
public class VideoMultiTask extends MyBaseTask {
    VideoMultiBuild mBuild;
    /**
     * This is the same Context the constructor passes to super.
     */
    Context context;

    public VideoMultiTask(Context context, ObserverListener ob, int offset, int limit, String channelId) {
        super(context,ob);
        this.context=context;
        mBuild=new VideoMultiBuild(context);
        mBuild.setOffset(offset);
        mBuild.setLimit(limit);
        mBuild.setChannelId(channelId);
    }

    @Override
    public Observable<String> getObservable() {
        // Arguments are read from mBuild in the order the interface declares them: offset, limit,
        // channelId.
        return ((VideoMultiApi)getBaseApi()).onPostman(mBuild.getOffset(),mBuild.getLimit(),mBuild.getChannelId());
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
                // No dialog is shown for this list load, unlike the collect task.
                return false;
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
        return Msg.VideoMulti;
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
        return VideoMulti.class;
    }

    /**
     * 创建接口对象
     */
    @Override
    public Class<?> getBaseApiClass() {
        return VideoMultiApi.class;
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
        // Marks the result as a refresh when the request started at offset 0 and as a later page
        // otherwise. For example, offset 0 gives true and offset 20 gives false. This runs after
        // super.onSuccess has returned, and a null result is left untouched.
        if(object!=null){
            VideoMulti mVideoMulti=(VideoMulti)object;
            if(mVideoMulti!=null){
                if(mBuild.getOffset()==0){
                    mVideoMulti.setIsRefresh(true);
                }else{
                    mVideoMulti.setIsRefresh(false);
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
        Map<String,String> map=new HashMap<>();
        // Signs the fixed action video:fetch-multi-video-list in the same Caa format as the
        // collect task. Without a login the map stays empty and no Authorization header is added.
        if(UserUtils.isLogin()){
            String apikey= UserUtils.getInfo().getApiKey();
            String sSignature=MD5.getSignature("video:fetch-multi-video-list");
            String caa=apikey+":"+sSignature+" "+MD5.getSignatureTime();
            caa=MD5.Base64(caa,false);
            caa="Caa "+caa;
            map.put("Authorization",caa);
        }
        return map;
    }
}
