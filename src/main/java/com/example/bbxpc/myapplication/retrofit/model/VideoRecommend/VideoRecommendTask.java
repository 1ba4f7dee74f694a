/*
 * Fetches a page of videos. The constructor copies its arguments into a VideoRecommendBuild, and
 * getObservable reads them back to pick the matching VideoRecommendApi overload. The remaining
 * overrides give MyBaseTask fixed flags, the request object, the response type and the API
 * interface. After a successful parse, onSuccess marks whether the page was the first one, and
 * addHeaders signs the call when a user is logged in.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoRecommend;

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

@Description("获取随机推荐视频")
public class VideoRecommendTask extends MyBaseTask{
    /**
     * Single holder of the request parameters: getObservable chooses its call from it, onSuccess
     * reads its offset, and requestClass hands it to the base task.
     */
    VideoRecommendBuild mBuild;
    Context context;

    public VideoRecommendTask(Context context, ObserverListener ob,int offset,int limit,String channelId,String categoryId,boolean isRecommend) {
        super(context, ob);
        this.context = context;
        mBuild =new VideoRecommendBuild(context);
        mBuild.setOffset(offset);
        mBuild.setLimit(limit);
        mBuild.setChannelId(channelId);
        mBuild.setCategoryId(categoryId);
        mBuild.setIsRecommend(isRecommend);
    }

    /**
     * Chooses one of six calls by checking for a non-empty channelId, then a non-empty categoryId,
     * then the recommend flag; null and "" both count as absent, so that parameter is left off.
     * Example: channelId "3", categoryId null and isRecommend true lead to
     * onPostmanRecommend(offset, limit, "3", "on"). A categoryId given without a channelId is
     * dropped.
     */
    @Override
    public Observable<String> getObservable() {
        //有两种，根据频道分类
        if(mBuild.getChannelId()!=null&&!mBuild.getChannelId().equals("")){
            //根据频道分类后，可选是否获取推荐视频
            if(mBuild.getCategoryId()!=null&&!mBuild.getCategoryId().equals("")){
                //根据频道分类和子分类后，可选是否获取推荐视频
                if(mBuild.isIsRecommend()){
                    return ((VideoRecommendApi) getBaseApi()).onPostmanRecommend(mBuild.getOffset(),mBuild.getLimit(), mBuild.getChannelId(),mBuild.getCategoryId(),mBuild.isIsRecommend()?"on":"off");
                }else{
                    return ((VideoRecommendApi) getBaseApi()).onPostman(mBuild.getOffset(),mBuild.getLimit(), mBuild.getChannelId(),mBuild.getCategoryId());
                }
            }else{
                //只根据频道分类后，可选是否获取推荐视频
                if(mBuild.isIsRecommend()){
                    return ((VideoRecommendApi) getBaseApi()).onPostmanRecommend(mBuild.getOffset(),mBuild.getLimit(), mBuild.getChannelId(),mBuild.isIsRecommend()?"on":"off");
                }else{
                    return ((VideoRecommendApi) getBaseApi()).onPostman(mBuild.getOffset(),mBuild.getLimit(), mBuild.getChannelId());
                }
            }

        }else{
            //可选是否获取推荐视频
            if(mBuild.isIsRecommend()){
                return ((VideoRecommendApi) getBaseApi()).onPostmanRecommend(mBuild.getOffset(),mBuild.getLimit(), mBuild.isIsRecommend()?"on":"off");
            }else{
                return ((VideoRecommendApi) getBaseApi()).onPostman(mBuild.getOffset(),mBuild.getLimit());
            }
        }
    }

    /**
     * Fixed flags read by MyBaseTask for this request; what each one triggers is decided there.
     */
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
        return Msg.VIDEORECOMMEND;
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    /**
     * Type the response is parsed into; onSuccess casts its argument to it.
     */
    @Override
    public Type returnClass() {
        return VideoRecommend.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return VideoRecommendApi.class;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Object object) {
        super.onError(object);
    }

    /**
     * Base handling runs first, then the result is marked: offset 0 gives isRefresh true and any
     * other offset gives false. For example, offset 20 with limit 20 yields false.
     */
    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);

        if(object!=null){
            VideoRecommend mVideoRecommend = (VideoRecommend) object;
            if(mVideoRecommend!=null){
                if(mBuild.getOffset()==0){
                    mVideoRecommend.setIsRefresh(true);
                }else{
                    mVideoRecommend.setIsRefresh(false);
                }
            }
        }

    }

    @Override
    public void onFail(Object object) {
        super.onFail(object);

    }

    /**
     * Adds Authorization only for a logged-in user; otherwise the returned map is empty. The value
     * is "Caa " plus MD5.Base64 of the apiKey, a colon, the signature for the fixed
     * "video:fetch-video-list" action, a space and the signature time.
     */
    @Override
    public Map<String, String> addHeaders() {
        Map<String, String> map = new HashMap<>();
        if (UserUtils.isLogin()) {
            String apiKey = UserUtils.getInfo().getApiKey();
            String signature = MD5.getSignature("video:fetch-video-list");
            String caa = "Caa " + MD5.Base64(apiKey + ":" + signature + " " + MD5.getSignatureTime(), false);
            map.put("Authorization", caa);
        }
        return map;
    }
}
