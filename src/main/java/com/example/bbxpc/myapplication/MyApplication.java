/*
 * Keeps a static handle to the application and, at start, sets up crash handling, file logging,
 * the HTTP client and third-party login. Screens register the top activity and a fragment through
 * the setters so that other code can reach them through getInstance(). onLocationStart rebuilds
 * the location client and starts one fix. onLocationChanged sends the province and city to the
 * server when the error code is 0, then stops and destroys the client. The application serves as
 * the listener for that RequestUtils call, and its empty callback ignores the reply.
 */
package com.example.bbxpc.myapplication;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.app.myapplication.Activity.Base.MyFragment;
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Config;
import com.example.bbxpc.myapplication.Utils.RequestUtils;
import com.obdalia.OAuth.OAuthID;
import com.obdalia.myutils.Utils.CrashHandler;
import com.obdalia.myutils.Utils.LogUtils;
import com.obdalia.myutils.Utils.SDUtils;
import com.obdalia.retrofit.Msg.ObserverListener;
import com.obdalia.retrofit.api.ApiManager;

import java.io.File;

public class MyApplication extends Application implements AMapLocationListener, ObserverListener{
    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static MyApplication mApplication;
    private BaseActivity activity;//当前顶层的Activity，若有别的需求可以根据这个对象Finish
    private MyFragment mMyFragment;
    public final boolean isLog = true;

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;

    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    public boolean isNeedShowWifiTip = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before onLocation runs, because onLocation reaches its context through
        // getInstance().
        mApplication = this;
        // This only builds and configures the location client; no fix starts until onLocationStart
        // is called.
        onLocation();
        initLog();

        Config mConfig = Config.getInstance();
        ApiManager.init(mConfig.BASE_URL);
        ApiManager.initSSLSocketFactory("srca.cer");
        ApiManager.initHttpsType(ApiManager.HttpType.HTTP);

        OAuthID.init(this, "YOUR_QQ_APP_ID", "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", "YOUR_WEIBO_APP_KEY", "http://www.sina.com");

    }

    public static synchronized MyApplication getInstance() {
        return mApplication;
    }

    public void initLog(){
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());

        String logpath = SDUtils.getAPPPath( this) + File.separator + "log";
        LogUtils.initConfig(this,logpath);
        File filelog = new File(logpath, "mylog.txt");
        try {
            // At each start, the log file is deleted once it reaches 5,120,000 bytes.
            if (SDUtils.getFileSize(filelog) >= 5120000) {
                SDUtils.delete(filelog);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites any previous value, so getCurrentActivity returns whichever activity called this
     * last.
     */
    public void setCurrentActivity(BaseActivity activity) {
        this.activity = activity;
    }
    public BaseActivity getCurrentActivity() {
        return activity;
    }

    public MyFragment getMyFragment(){
        return mMyFragment;
    }

    public void setMyFragment(MyFragment mMyFragment){
        this.mMyFragment = mMyFragment;
    }


    private void onLocation() {
//初始化定位
        mlocationClient = new AMapLocationClient(getInstance().getApplicationContext());
        mLocationOption = new AMapLocationClientOption();

        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置为单次定位
        mLocationOption.setOnceLocation(true);
        //在OnceLocation为true时生效
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Builds the client anew, since onLocationChanged destroys it after each result.
     */
    public void onLocationStart() {
        onLocation();
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
            // Only an error code of 0 sends an update, with the first two arguments null and the
            // fix's province and city after them.
            if (aMapLocation.getErrorCode() == 0) {
                 // A new RequestUtils is made for each fix with this application as its listener,
                 // so the reply lands in the empty onNotifyData below.
                 new RequestUtils(getApplicationContext(),this).requestUpdateUser(null,null,aMapLocation.getProvince(),aMapLocation.getCity());
            }
        // The client is stopped and destroyed whatever the error code, so each later fix depends
        // on onLocationStart building a new one.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
    }


    /**
     * Replies to requestUpdateUser end here and are discarded.
     */
    @Override
    public void onNotifyData(ObserverListener.STATUS status, String tag, Object data) {

    }
}
