/*
 * Runs a subclass's call on the io scheduler and reports on the main thread through this task's
 * Publisher. request registers the listener, calls onStart and subscribes. A String reply goes
 * through deliver, and so does an HttpException once failure has turned it into a BaseModel. Any
 * other error is sent as ERROR directly. onCompleted runs after both a normal end and an error.
 */
package com.obdalia.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.obdalia.retrofit.Msg.ObserverListener;
import com.obdalia.retrofit.Msg.Publisher;
import com.obdalia.retrofit.api.ApiManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One request: the subclass names its Api, body and reply type; the reply is judged by its HTTP
 * status. The hooks onSuccess / onFail / onError run first, then the listener is told: SUCCESS
 * with the parsed model (or the raw String), FAIL with a model holding the status and the server's
 * message, ERROR when no reply came, SPECIAL when ProcessingData held the reply back.
 */
public abstract class BaseTask {
    public Context context;
    public ObserverListener ob;
    /**
     * Listeners stay registered across request calls, so one added earlier is also told the result
     * of later calls on the same task.
     */
    protected Publisher publisher = new Publisher();

    public BaseTask(Context context, ObserverListener ob) {
        this.context = context;
        this.ob = ob;
    }

    public abstract Observable<String> getObservable();

    public abstract boolean isEncrypt();

    public abstract boolean isShow();

    public abstract boolean isReturnString();

    public abstract boolean isToast();

    public abstract String getDataType();

    public abstract BaseRequest requestClass();

    public abstract Type returnClass();

    public abstract Class<?> getBaseApiClass();

    public Map<String, String> addHeaders() {
        return new HashMap<>();
    }

    public Object getBaseApi() {
        // Headers are sent only when isEncrypt is true; otherwise null is passed and ApiManager
        // adds no header interceptor.
        return ApiManager.getBaseApi(context, getBaseApiClass(), isEncrypt() ? addHeaders() : null);
    }

    public RequestBody getRequestBody() {
        // Uses a plain Gson, so the Default0 adapters of GsonUtils play no part in writing the
        // body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestClass()));
    }

    public void request() {
        request(ob);
    }

    public void request(ObserverListener listener) {
        publisher.addObserver(listener);
        onStart();
        getObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        BaseTask.this.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retrofit raises HttpException for a reply with a non-2xx status, so the
                        // server did answer and the result counts as FAIL.
                        if (e instanceof HttpException) {
                            deliver(ObserverListener.STATUS.FAIL, failure((HttpException) e));
                        } else {
                            BaseTask.this.onError(e);
                            // ERROR bypasses deliver: ProcessingData, onSuccess and onFail never
                            // see it, and the model carries only the exception message.
                            BaseModel model = failModel();
                            model.setMessage(e.getMessage());
                            publisher.notifyObservers(ObserverListener.STATUS.ERROR, getDataType(), model);
                        }
                        BaseTask.this.onCompleted();
                    }

                    @Override
                    public void onNext(String body) {
                        deliver(ObserverListener.STATUS.SUCCESS, isReturnString() ? body : GsonUtils.fromJson(body, returnClass()));
                    }
                });
    }

    private void deliver(ObserverListener.STATUS status, Object data) {
        if (!ProcessingData(status, data)) {
            publisher.notifyObservers(ObserverListener.STATUS.SPECIAL, getDataType(), data);
            return;
        }
        if (status == ObserverListener.STATUS.SUCCESS)
            onSuccess(data);
        else
            onFail(data);
        publisher.notifyObservers(status, getDataType(), data);
    }

    /**
     * Builds the FAIL payload by parsing the error body into returnClass, and any read or parse
     * failure is swallowed. Example: a 401 whose JSON holds a message, with a BaseModel
     * returnClass, keeps that message and gets status "401". A 500 with an HTML page fails to
     * parse, so a failModel gets status "500" and the page text as its message.
     */
    private BaseModel failure(HttpException e) {
        String body = null;
        Object parsed = null;
        try {
            body = e.response().errorBody().string();
            parsed = GsonUtils.fromJson(body, returnClass());
        } catch (Exception ignored) {
        }
        BaseModel model = parsed instanceof BaseModel ? (BaseModel) parsed : failModel();
        model.setStatus(String.valueOf(e.code()));
        if (model.getMessage() == null)
            model.setMessage(body);
        return model;
    }

    /**
     * Override to return a subclass model, so that FAIL and ERROR payloads have the type the
     * listeners expect.
     */
    protected BaseModel failModel() {
        return new BaseModel();
    }

    protected void onStart() {
    }

    public void onCompleted() {
    }

    public void onError(Object object) {
    }

    public void onSuccess(Object object) {
    }

    public void onFail(Object object) {
    }

    /**
     * Looks at a reply before the hooks; false holds it back and the listener gets SPECIAL.
     */
    public boolean ProcessingData(ObserverListener.STATUS status, Object object) {
        return true;
    }
}
