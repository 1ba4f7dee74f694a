/*
 * Fetches one channel's programme data from the BASE_URL_V2 address, where kind picks the hot
 * list, the types or the banner. Three places depend on kind and must agree: the path in
 * getObservable, the tag from getDataType and the model from returnClass. The full URLs are built
 * here from Config and passed to ProgramApi. No body fields are needed, so requestClass returns a
 * bare MyBaseRequest.
 */
package com.example.bbxpc.myapplication.retrofit.model.Program;

import android.content.Context;

import com.example.bbxpc.myapplication.Bean.Config;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

/**
 * A channel's programmes from the second backend: "program_hot" (hot list), "program_type" (the
 * programme types with their items) or "program_Banner" (banner).
 */
@Description("频道列表")
public class ProgramTask extends MyBaseTask {
    /**
     * These values also serve as the reply tag, because getDataType returns kind unchanged.
     */
    public static final String HOT = "program_hot", TYPE = "program_type", BANNER = "program_Banner";
    String channelId;
    String kind;

    public ProgramTask(Context context, ObserverListener ob, String channelId, String kind) {
        super(context, ob);
        this.channelId = channelId;
        this.kind = kind;
    }

    @Override
    public Observable<String> getObservable() {
        String url = Config.getInstance().BASE_URL_V2 + "program/";
        // A switch on a String throws NullPointerException when kind is null. Any other unknown
        // value falls through to the hot list.
        switch (kind) {
            case TYPE:
                // Example: channelId "5" with TYPE gives BASE_URL_V2 + "program/type?channelId=5".
                // The channelId is appended as is, without URL encoding.
                return ((ProgramApi) getBaseApi()).onList(url + "type?channelId=" + channelId);
            case BANNER:
                return ((ProgramApi) getBaseApi()).onBanner(url + "banner?channelId=" + channelId);
            default:
                return ((ProgramApi) getBaseApi()).onHot(url + "hot?channelId=" + channelId);
        }
    }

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
        return kind;
    }

    @Override
    public MyBaseRequest requestClass() {
        // Each call builds a new empty request, because no field is sent.
        return new MyBaseRequest(context);
    }

    @Override
    public Type returnClass() {
        // Only TYPE replies are read as ProgramTypeModel, while HOT, BANNER and any other kind
        // share ProgramModel. Unlike the switch, this equals call accepts a null kind and returns
        // ProgramModel.
        return TYPE.equals(kind) ? ProgramTypeModel.class : ProgramModel.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return ProgramApi.class;
    }
}
