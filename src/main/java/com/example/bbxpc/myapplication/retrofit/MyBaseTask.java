/*
 * Puts the behaviour every request here shares into the BaseTask hooks, so a concrete task
 * supplies only its flags, its api call and its model types. The constructor replaces the base
 * publisher with a MyPublisher, and failModel supplies an empty MyBaseModel for the failure path.
 */
package com.example.bbxpc.myapplication.retrofit;

import android.app.Activity;
import android.content.Context;

import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.obdalia.loadview.LoadingDialog;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.BaseModel;
import com.obdalia.retrofit.BaseTask;
import com.obdalia.retrofit.Msg.ObserverListener;

/**
 * App-level task: the loading dialog while isShow() (on an Activity only), the server's message as a
 * toast while isToast(), and a stored login whose apiKey the server no longer knows is dropped.
 */
public abstract class MyBaseTask extends BaseTask {
    /**
     * Stays null when no dialog was made, and onCompleted checks for that before dismissing.
     */
    public LoadingDialog loadview;

    public MyBaseTask(Context context, ObserverListener ob) {
        super(context, ob);
        publisher = new MyPublisher();
    }

    @Override
    public abstract MyBaseRequest requestClass();

    @Override
    protected void onStart() {
        // The dialog needs an Activity. With any other context no dialog is made, loadview stays
        // null and the dismiss is skipped.
        if (isShow() && context instanceof Activity) {
            loadview = new LoadingDialog(context, 500);
            loadview.show();
        }
    }

    @Override
    protected BaseModel failModel() {
        return new MyBaseModel();
    }

    @Override
    public void onCompleted() {
        if (loadview != null)
            loadview.onDismiss();
    }

    @Override
    public void onFail(Object object) {
        if (isToast() && object instanceof BaseModel)
            ToastUtil.showToast(context, ((BaseModel) object).getMessage());
    }

    @Override
    public boolean ProcessingData(ObserverListener.STATUS status, Object object) {
        // The status "404" and the exact message must both match. Any other 404 leaves the stored
        // login in place.
        if (object instanceof BaseModel && "404".equals(((BaseModel) object).getStatus())
                && "apiKey not found".equals(((BaseModel) object).getMessage()))
            onKeyNotFound();
        return true;
    }

    public void onKeyNotFound() {
        UserUtils.setInfo(null);
    }
}
