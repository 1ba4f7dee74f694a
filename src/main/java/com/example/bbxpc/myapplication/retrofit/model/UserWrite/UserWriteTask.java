/*
 * Completes a user's profile. The constructor copies all seven values into a UserWriteBuild, and
 * getObservable posts getRequestBody() to BASE_URL_V2 + "user/write" through UserWriteApi. The
 * reply is read as UserWrite and tagged "userInfo_write", which is a literal rather than a Msg
 * constant. This class does not override addHeaders.
 */
package com.example.bbxpc.myapplication.retrofit.model.UserWrite;

import android.content.Context;

import com.example.bbxpc.myapplication.Bean.Config;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("完善资料")
public class UserWriteTask extends MyBaseTask {
    UserWriteBuild mBuild;

    /**
     * The seven String parameters come in the order userId, province, city, gender, age, name,
     * email. Swapping two of them still compiles without any warning.
     */
    public UserWriteTask(Context context, ObserverListener ob, String userId, String province, String city, String gender, String age, String name, String email) {
        super(context, ob);
        mBuild = new UserWriteBuild(context);
        mBuild.setUser_id(userId);
        mBuild.setProvince(province);
        mBuild.setCity(city);
        mBuild.setGender(gender);
        mBuild.setAge(age);
        mBuild.setName(name);
        mBuild.setEmail(email);
    }

    @Override
    public Observable<String> getObservable() {
        // The full address is built from Config at call time, so a changed BASE_URL_V2 takes
        // effect on the next call.
        return ((UserWriteApi) getBaseApi()).postString(Config.getInstance().BASE_URL_V2 + "user/write", getRequestBody());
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
        return true;
    }

    @Override
    public String getDataType() {
        return "userInfo_write";
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return UserWrite.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return UserWriteApi.class;
    }
}
