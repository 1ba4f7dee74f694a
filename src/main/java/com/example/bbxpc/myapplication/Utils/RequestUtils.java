/*
 * Facade that turns each screen-level request into a newly constructed task object and starts it
 * at once. Every task receives the stored Context and ObserverListener, together with the call's
 * own arguments unchanged. A few methods first pass a login gate in UserUtils and silently skip
 * the request when the user is logged out. isDataFail gives callers one shared test for failure
 * statuses and shows a toast for the network-error case. The class keeps no state between calls
 * apart from the two references it is constructed with.
 */
package com.example.bbxpc.myapplication.Utils;

import android.app.Activity;
import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.model.BannerData.BannerDataTask;
import com.example.bbxpc.myapplication.retrofit.model.Categories.CategoriesTask;
import com.example.bbxpc.myapplication.retrofit.model.CategoryList.CategoriesListTask;
import com.example.bbxpc.myapplication.retrofit.model.Channels.ChannelsTask;
import com.example.bbxpc.myapplication.retrofit.model.City.CityTask;
import com.example.bbxpc.myapplication.retrofit.model.Code.CodeTask;
import com.example.bbxpc.myapplication.retrofit.model.CodeForget.CodeForgetTask;
import com.example.bbxpc.myapplication.retrofit.model.Collect.CollectTask;
import com.example.bbxpc.myapplication.retrofit.model.CollectDelete.CollectDeleteTask;
import com.example.bbxpc.myapplication.retrofit.model.ContactUs.ContactUsTask;
import com.example.bbxpc.myapplication.retrofit.model.Feedback.FeedbackTask;
import com.example.bbxpc.myapplication.retrofit.model.Forget.ForgetTask;
import com.example.bbxpc.myapplication.retrofit.model.HTTPS.HttpsTask;
import com.example.bbxpc.myapplication.retrofit.model.Live.LiveTask;
import com.example.bbxpc.myapplication.retrofit.model.Login.LoginTask;
import com.example.bbxpc.myapplication.retrofit.model.Login.WxLogin.WxLoginTask;
import com.example.bbxpc.myapplication.retrofit.model.Logout.LogoutTask;
import com.example.bbxpc.myapplication.retrofit.model.Program.ProgramTask;
import com.example.bbxpc.myapplication.retrofit.model.Qiniu.QiniuToken.QiniuTokenTask;
import com.example.bbxpc.myapplication.retrofit.model.Qiniu.UpdateHead.UpdateHeadTask;
import com.example.bbxpc.myapplication.retrofit.model.Refresh.RefreshTask;
import com.example.bbxpc.myapplication.retrofit.model.Register.RegisterTask;
import com.example.bbxpc.myapplication.retrofit.model.Search.SearchTask;
import com.example.bbxpc.myapplication.retrofit.model.Subscribe.SubscribeTask;
import com.example.bbxpc.myapplication.retrofit.model.SubscribeList.SubscribeListTask;
import com.example.bbxpc.myapplication.retrofit.model.Token.TokenTask;
import com.example.bbxpc.myapplication.retrofit.model.UpdateUser.UpdateUserTask;
import com.example.bbxpc.myapplication.retrofit.model.UserInfo.UserInfoTask;
import com.example.bbxpc.myapplication.retrofit.model.UserWrite.UserWriteTask;
import com.example.bbxpc.myapplication.retrofit.model.Version.VersionTask;
import com.example.bbxpc.myapplication.retrofit.model.Video.VideoTask;
import com.example.bbxpc.myapplication.retrofit.model.VideoCollect.VideoCollectTask;
import com.example.bbxpc.myapplication.retrofit.model.VideoFavour.VideoFavourTask;
import com.example.bbxpc.myapplication.retrofit.model.VideoMulti.VideoMultiTask;
import com.example.bbxpc.myapplication.retrofit.model.VideoRecommend.VideoRecommendTask;
import com.example.bbxpc.myapplication.retrofit.model.Vip.VipTask;
import com.example.bbxpc.myapplication.retrofit.model.pay.VipPayTask;
import com.obdalia.loadview.LoadingDialog;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.io.File;
import java.util.List;

public class RequestUtils {

    /**
     * Listener handed to every task this class builds; it may be null, and only requestVideoFavour
     * checks for that here.
     */
    ObserverListener ob;
    /**
     * Context given to every task except in requestCollect, and also used for the login check and
     * for the network-error toast.
     */
    public Context context;

    /**
     * Stores both references as given; one instance can issue any number of requests, each through
     * a new task object.
     */
    public RequestUtils(Context context, ObserverListener ob) {
        this.context = context;
        this.ob = ob;
    }

    public void requestToken() {
        new TokenTask(context, ob).request();
    }

    public void requestVersion() {
        new VersionTask(context, ob).request();
    }

    public void requestCode(String mobile) {
        new CodeTask(context, ob, mobile).request();
    }

    public void requestCodeForget(String mobile) {
        new CodeForgetTask(context, ob, mobile).request();
    }

    /**
     * Reset and registration take the same three strings in the same order, mobile, password and
     * code, and forward them positionally.
     */
    public void requestForget(String mobile, String password, String code) {
        new ForgetTask(context, ob, mobile, password, code).request();
    }

    public void requestRegister(String mobile, String password, String code) {
        new RegisterTask(context, ob, mobile, password, code).request();
    }

    public void requestLogin(String mobile, String password) {
        new LoginTask(context, ob, mobile, password).request();
    }

    /**
     * Forwards the three token strings and the isRegister flag unchanged to WxLoginTask.
     */
    public void requestWXLogin(String accessToken, String openid, String unionid, boolean isRegister) {
        new WxLoginTask(context, ob, accessToken, openid, unionid, isRegister).request();
    }

    public void requestLogout() {
        new LogoutTask(context, ob).request();
    }

    public void requestRefresh() {
        new RefreshTask(context, ob).request();
    }

    public void requestQiniuToken(File file) {
        new QiniuTokenTask(context, ob, file).request();
    }

    /**
     * The loading dialog is passed to the task, and this class never shows or dismisses it.
     */
    public void requestUpdateHead(String key, LoadingDialog mLoadingDialog) {
        new UpdateHeadTask(context, ob, key, mLoadingDialog).request();
    }

    public void requestUpdateUser(String nickname, String gender, String province, String city) {
        new UpdateUserTask(context, ob, nickname, gender, province, city).request();
    }

    /**
     * Overload without an id; the four-argument CityTask constructor below is used when an id is
     * supplied.
     */
    public void requestCity(CityTask.TYPE type) {
        new CityTask(context, ob, type).request();
    }

    public void requestCity(CityTask.TYPE type, String id) {
        new CityTask(context, ob, type, id).request();
    }

    public void requestContactUs() {
        new ContactUsTask(context, ob).request();
    }

    /**
     * The files list is passed as is; it is not checked here for null or emptiness.
     */
    public void requestFeedback(String description, List<File> files) {
        new FeedbackTask(context, ob, description, files).request();
    }

    /**
     * The Activity parameter shadows the context field, so this task is built with the caller's
     * Activity instead of the stored context.
     */
    public void requestCollect(Activity context, boolean isRefresh, int offset, int limit) {
        new CollectTask(context, ob, isRefresh, offset, limit).request();
    }

    public void requestCollectDelete(List<String> list) {
        new CollectDeleteTask(context, ob, list).request();
    }

    public void requestUserInfo() {
        new UserInfoTask(context, ob).request();
    }

    public void requestVideo(String videoid) {
        new VideoTask(context, ob, videoid).request();
    }

    public void requestVideoRecommend(int offset, int limit, String channelId, String categoryId, boolean isRecommend) {
        new VideoRecommendTask(context, ob, offset, limit, channelId, categoryId, isRecommend).request();
    }
    public void requestVideoMulti(int offset, int limit, String channelId) {
        new VideoMultiTask(context, ob, offset, limit, channelId).request();
    }
    public void requestBanner(int offset, int limit, String channelId, String categoryId) {
        // The banner, categories, channels and live tasks are started with request(ob), which
        // passes the listener a second time, whereas most other methods call request().
        new BannerDataTask(context, ob, offset, limit, channelId, categoryId).request(ob);
    }

    public void requestCategories(int offset, int limit, String channelId) {
        new CategoriesTask(context, ob, offset, limit, channelId).request(ob);
    }

    public void requestChannels(int offset, int limit) {
        new ChannelsTask(context, ob, offset, limit).request(ob);
    }

    public void requestLive(int offset, int limit) {
        new LiveTask(context, ob, offset, limit).request(ob);
    }

    public void requestVideoFavour(String videoid, String type) {
        // With a null listener the no-argument request() is used; otherwise request(ob) is called,
        // so the listener reaches the task through both the constructor and the call.
        if (ob == null)
            new VideoFavourTask(context, ob, videoid, type).request();
        else
            new VideoFavourTask(context, ob, videoid, type).request(ob);
    }

    public void requestVideoCollect(boolean isDelete,String videoid) {
        // isLoginJump opens the login screen and returns false when no API key is stored, so the
        // request is dropped, and nothing here sends it again after login.
        if (UserUtils.isLoginJump(context)) {
            new VideoCollectTask(context,ob,isDelete,videoid).request();
        }
    }
    /**
     * Uses the same login gate as requestVideoCollect; the channel id and isSub are forwarded
     * unchanged.
     */
    public void requestSubscribe(String channel_id,boolean isSub) {
        if (UserUtils.isLoginJump(context)) {
            new SubscribeTask(context,ob,channel_id,isSub).request();
        }
    }
    public void requestSubscribeList(int offset,int limit) {
        if (UserUtils.isLoginJump(context)) {
            new SubscribeListTask(context,ob,offset,limit).request();
        }
    }
    /**
     * Search needs no login; the query and channelId go straight through with the offset and limit
     * pair.
     */
    public void requestSearch(String query,String channelId,int offset, int limit) {
        new SearchTask(context,ob,query,channelId,offset,limit).request();
    }
    public void requestHttps() {
        new HttpsTask(context,ob).request();
    }
    /**
     * All seven values are strings passed by position, so swapping two arguments still compiles
     * but sends the values in the wrong fields.
     */
    public void requestUserWrite(String userId, String province, String city, String gender, String age, String name, String email) {
        new UserWriteTask(context, ob, userId, province, city, gender, age, name, email).request();
    }
    public void requestVip(String user_id) {
        new VipTask(context, ob, user_id).request();
    }
    /**
     * The four strings are also positional and are forwarded unchanged to VipPayTask.
     */
    public void requestPay(String user_id, String channelId, String type, String payType) {
        new VipPayTask(context, ob, user_id, channelId, type, payType).request();
    }
    /**
     * The three program methods share ProgramTask and differ only in the mode constant passed:
     * HOT, TYPE or BANNER.
     */
    public void requestProgramHot(String channelId) {
        new ProgramTask(context, ob, channelId, ProgramTask.HOT).request();
    }
    public void requestProgramList(String channelId) {
        new ProgramTask(context, ob, channelId, ProgramTask.TYPE).request();
    }
    public void requestProgramBanner(String channelId) {
        new ProgramTask(context, ob, channelId, ProgramTask.BANNER).request();
    }
    public void requestCategoriesList(String categoryId) {
        new CategoriesListTask(context, ob, categoryId).request();
    }


    /**
     * 判断是否请求失败
     */
    public boolean isDataFail(ObserverListener.STATUS status) {
        // The local flag ends true for FAIL, ERROR or SPECIAL, and false for any other status
        // including null, so a true result means the caller should treat the request as failed.
        boolean isSuccess = false;
        if (status == ObserverListener.STATUS.FAIL) {
            isSuccess = true;
        } else if (status == ObserverListener.STATUS.ERROR) {
            isSuccess = true;
            // Only ERROR also shows the network-error toast on the stored context; FAIL and
            // SPECIAL return without any message.
            ToastUtil.showToast(context, "网络异常");
        } else if (status == ObserverListener.STATUS.SPECIAL) {
            isSuccess = true;
        }
        return isSuccess;
    }

}
