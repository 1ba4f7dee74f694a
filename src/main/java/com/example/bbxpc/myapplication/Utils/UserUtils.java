/*
 * Holds the current login session as a static in-memory Login that is mirrored as JSON in shared
 * preferences under ShareKey.UserInfo. setInfo and setUserInfo write both copies. getInfo returns
 * the memory copy when there is one, and otherwise loads or seeds the stored JSON and caches the
 * parsed result. isLogin and isLoginJump treat a non-empty API key as logged in, and isLoginJump
 * opens LoginSelectActivity when it is missing. getUser and getGender read through getInfo.
 */
package com.example.bbxpc.myapplication.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Activity.Login.LoginSelectActivity;
import com.example.bbxpc.myapplication.Bean.ShareKey;
import com.example.bbxpc.myapplication.MyApplication;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.Login.Login;
import com.example.bbxpc.myapplication.retrofit.model.UserBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obdalia.myutils.Utils.SPUtils;
import com.obdalia.retrofit.JsonSerializer.DoubleDefault0Adapter;
import com.obdalia.retrofit.JsonSerializer.FloatDefault0Adapter;
import com.obdalia.retrofit.JsonSerializer.IntegerDefault0Adapter;
import com.obdalia.retrofit.JsonSerializer.LongDefault0Adapter;

public class UserUtils {
    /**
     * In-memory cache; once it is non-null, getInfo returns it without reading preferences, and
     * assigning it directly does not write preferences.
     */
    public static Login mLogin;

    public static void setInfo(Login mLogin) {
        UserUtils.mLogin = mLogin;
        MyApplication mApplication = MyApplication.getInstance();
        // Plain Gson serializes the whole Login, replacing whatever JSON was stored before.
        Gson gson = new Gson();
        String userInfo = gson.toJson(mLogin);
        SPUtils.put(mApplication.getApplicationContext(), ShareKey.UserInfo, userInfo);
    }

    public static void setUserInfo(UserBean mUserBean) {
        Login mLogin = getInfo();
        // Keeps the rest of the loaded Login, such as the API key, and replaces only the user part
        // before persisting through setInfo.
        mLogin.setUser(mUserBean);
        UserUtils.mLogin = mLogin;
        setInfo(mLogin);
    }

    /**
     * 需要进行转换一下，才不会造成字段反序列化
     */
    public static Login getInfo() {
        if (mLogin != null) return mLogin;
        MyApplication mApplication = MyApplication.getInstance();
        String userInfo = (String) SPUtils.get(mApplication.getApplicationContext(), ShareKey.UserInfo, "");
        // When nothing is stored, an empty Login is serialized, saved and read back, so later
        // calls parse that seed; null is returned only if the read-back is still empty.
        if (userInfo == null || userInfo.equals("")) {
            Login mLogin = new Login();
            Gson gson = new Gson();
            String gsonLogin = gson.toJson(mLogin);
            SPUtils.put(mApplication.getApplicationContext(), ShareKey.UserInfo, gsonLogin);
            userInfo = (String) SPUtils.get(mApplication.getApplicationContext(), ShareKey.UserInfo, "");
            if (userInfo == null || userInfo.equals("")) return null;
        }
        // Registers the project's numeric adapters for Integer, Double, Long and Float in both
        // boxed and primitive form, so those fields are read through the adapters and not through
        // Gson's default handling.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .registerTypeAdapter(Float.class, new FloatDefault0Adapter())
                .registerTypeAdapter(float.class, new FloatDefault0Adapter())
                .create();
        Login LoginInfo = gson.fromJson(userInfo, Login.class);
        UserUtils.mLogin = LoginInfo;
        return UserUtils.mLogin;
    }

    public static boolean isLogin() {
        // Calls getInfo up to three times, all served from the cache after the first; a Login
        // whose API key is null or empty counts as logged out.
        if (getInfo() == null || getInfo().getApiKey() == null || getInfo().getApiKey().equals(""))
            return false;
        else return true;
    }

    /**
     * 如果没有登录，直接跳转页面
     */
    public static boolean isLoginJump(Context mContext) {
        if (!isLogin()) {
            // mContext must be an Activity: a BaseActivity starts the login screen through its own
            // helper, any other Activity starts it directly with a slide-up animation, and a
            // non-Activity context fails the cast.
            if (mContext instanceof BaseActivity)
                ((BaseActivity) mContext).onStartActivityForResult(new Intent(mContext, LoginSelectActivity.class), LoginSelectActivity.FINISH,false);
            else {
                ((Activity) mContext).startActivityForResult(new Intent(mContext, LoginSelectActivity.class), LoginSelectActivity.FINISH);
                ((Activity) mContext).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
            // Returns false right after launching the screen, so callers skip their action.
            return false;
        } else return true;
    }

    public static UserBean getUser() {
        Login LoginInfo = getInfo();
        if (LoginInfo == null || LoginInfo.getUser() == null)
            return null;
        else return LoginInfo.getUser();
    }

    public static String getGender() {
        // Maps "male", "female" and "secret" to their labels; a missing user, a null gender or any
        // other value keeps the default unknown label.
        String gender = "未知";
        UserBean user = getUser();
        if (user == null || user.getGender() == null) return gender;
        switch (user.getGender()) {
            case "male":
                gender = "男";
                break;
            case "female":
                gender = "女";
                break;
            case "secret":
                gender = "保密";
                break;
        }
        return gender;
    }
}
