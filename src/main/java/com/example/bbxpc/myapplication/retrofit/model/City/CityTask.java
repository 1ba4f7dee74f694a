/*
 * Request task that fetches one level of the address hierarchy. The constructor fixes the level
 * and stores the parent id in a CityBuild. getObservable then picks the matching CityApi call. The
 * overridden flags ask for encryption, a loading dialog, a City result instead of a String, and no
 * error toast. onSuccess tags the City with its level and stores it in static fields that all
 * instances share. onFail shows the server's message in a toast.
 */
package com.example.bbxpc.myapplication.retrofit.model.City;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

public class CityTask extends MyBaseTask {
    /**
     * The level chosen here picks the endpoint in getObservable and the static slot and tag in
     * onSuccess.
     */
    public static enum TYPE{
        province,city,district
    }

    TYPE type;
    CityBuild mBuild;
    /**
     * Meant for province, which has no parent; no id is stored in mBuild.
     */
    public CityTask(Context context, ObserverListener ob,TYPE type) { // 获取省份不需要传参
        super(context, ob);
        this.type = type;
        mBuild = new CityBuild(context);
    }
    public CityTask(Context context, ObserverListener ob,TYPE type , String id) { // id 为上级省份或城市的 id
        super(context, ob);
        this.type = type;
        mBuild = new CityBuild(context);
        // Province has no case, so its id is ignored. For example, TYPE.city with "12" stores "12"
        // as province_id, which getObservable later sends as the province_id query.
        switch (type){
            case city:
                mBuild.setProvince_id(id);
                break;
            case district:
                mBuild.setCity_id(id);
                break;
        }
    }

    @Override
    public Observable<String> getObservable() {
        Observable<String> observable = null;
        switch (type){
            case province://省份
                // Casts getBaseApi() to CityApi, the same interface that getBaseApiClass returns.
                observable  = ((CityApi) getBaseApi()).postStringProvince();
                break;
            case city://城市
                observable  = ((CityApi) getBaseApi()).postStringCity(mBuild.getProvince_id());
                break;
            case district://区
                observable  = ((CityApi) getBaseApi()).postStringDistrict(mBuild.getCity_id());
                break;
        }
        return observable;
    }

    @Override
    public boolean isEncrypt() { //需要加密
        return true;
    }

    @Override
    public boolean isShow() { //请求显示 loading弹窗
        return true;
    }

    /**
     * Because this is false and returnClass is City.class, onSuccess receives a City object and
     * casts it.
     */
    @Override
    public boolean isReturnString() { //是否返回String , 如果是需要自己对返回值操作 ,可以用true
        return false;
    }

    @Override
    public boolean isToast() { //是否显示错误的toast
        return false;
    }

    @Override
    public String getDataType() { //数据类型
        return Msg.CITY;
    }

    @Override
    public MyBaseRequest requestClass() { //请求参数
        return mBuild;
    }

    @Override
    public Type returnClass() { //请求返回类型
        return City.class;
    }

    @Override
    public Class<?> getBaseApiClass() { //接口类
        return CityApi.class;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();

    }
    /**
     * Static slots shared by every CityTask that each hold the latest result for one level.
     * Loading the cities of a second province replaces city_city.
     */
    public static City city_province;
    public static City city_city;
    public static City city_district;
    @Override
    public void onError(Object object) {
        super.onError(object);
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        // A non-null object that is not a City would throw ClassCastException on the cast below.
        if(object!=null){
            City city = null;
            city = ((City) object);
            if(city!=null){
                // Marks the level on the shared City class so readers of the result can tell
                // provinces, cities and districts apart.
                switch (type){
                    case city://城市
                        city_city = city;
                        city.setType(City.TYPE.CITY);
                        break;
                    case district://区
                        city_district =city;
                        city.setType(City.TYPE.DISTRICT);
                        break;
                    case province://省份
                        city_province =city;
                        city.setType(City.TYPE.PROVINCE);
                        break;
                }
            }
        }
    }

    @Override
    public void onFail(Object object) {
        // Casts the failure object to MyBaseModel to read getMessage and toasts it; isToast is not
        // consulted here.
        if(object!=null){
            MyBaseModel baseResult = ((MyBaseModel) object);
            if(baseResult!=null){
                ToastUtil.showToast(context,baseResult.getMessage()); //客服端与服务器异常提示
            }
        }
    }
}
