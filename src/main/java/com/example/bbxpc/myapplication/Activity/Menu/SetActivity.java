/*
 * Settings screen that shows the app version and cache size, keeps the Wi-Fi reminder switch in
 * shared preferences, and offers cache clearing, an update page and logout. initView reads
 * isWifiTips, so initData must run before it; initView then builds the three dialogs that the
 * click handler and the switch listener show. onClick routes the four bound views: the Wi-Fi row
 * toggles the switch, the cache row and the exit button open their dialogs, and the update row
 * opens a web page. Switching Wi-Fi off stores false and shows a warning whose cancel button
 * switches it back on.
 */
package com.example.bbxpc.myapplication.Activity.Menu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Activity.WebActivity;
import com.example.bbxpc.myapplication.Bean.Config;
import com.example.bbxpc.myapplication.Bean.ShareKey;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.obdalia.myutils.Utils.CleanMessageUtil;
import com.obdalia.myutils.Utils.SPUtils;
import com.obdalia.myutils.Utils.SystemUtil;
import com.obdalia.myutils.widget.SwitchButton.Configuration;
import com.obdalia.myutils.widget.SwitchButton.SwitchButton;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.example.bbxpc.myapplication.Activity.Login.LoginSelectActivity;

public class SetActivity extends BaseActivity {
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.sb_wifi)
    SwitchButton sb_wifi;
    @Bind(R.id.sb_msg)
    SwitchButton sb_msg;
    @Bind(R.id.btn_exit)
    Button btn_exit;
    @Bind(R.id.layout_cache)
    RelativeLayout layout_cache;
    @Bind(R.id.tv_cache)
    TextView tv_cache;

    /**
     * Built once in initDialog; the null checks before show guard against use before that.
     */
    MaterialDialog dialog_exit;
    MaterialDialog dialog_cache;
    MaterialDialog dialog_wifi;
    /**
     * Seeds sb_wifi's starting state only; it is not updated when the switch later changes.
     */
    boolean isWifiTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the content view already exists
        // during that call.
        setContentView(R.layout.activity_set);
        super.onCreate(savedInstanceState);

        setTitle(R.string.title_set);
    }

    @Override
    public void initData() {
        // true is the default passed to SPUtils.get, and the cast assumes a Boolean comes back.
        isWifiTips=(boolean)SPUtils.get(context, ShareKey.isWifiTips,true);
    }

    @Override
    public void initView(Value.ObservableStatus status) {
        tv_version.setText(SystemUtil.getAppVersionName(SetActivity.this));
        try {
            // If computing the cache size throws, the exception is dropped and tv_cache keeps its
            // layout text.
            tv_cache.setText(CleanMessageUtil.getTotalCacheSize(context));
        }catch (Exception e){}

        setSwitchButton(sb_wifi,isWifiTips);
        // sb_msg always starts checked and is never persisted; both checks in the listener compare
        // against sb_wifi, so changes to sb_msg do nothing.
        setSwitchButton(sb_msg,true);
        // The switches are set up before the dialogs exist, so until this call dialog_wifi is null
        // and the listener skips showing it.
        initDialog();
    }

    /**
     * Gives the switch a green on colour and a grey off colour, sets its state, then attaches a
     * listener that stores the value and warns, but only for sb_wifi.
     */
    public void setSwitchButton(SwitchButton sbDefault,boolean checked) {
        Configuration mConf = sbDefault.getConfiguration();
        mConf.setOnDefaultBackgroundType(false);
        mConf.setOffDefaultBackgroundType(true);
        mConf.setOnColor(Color.parseColor("#00FF00"));
        mConf.setOffColor(Color.parseColor("#E3E3E3"));
        sbDefault.setConfiguration(mConf);
        // setChecked runs before the listener is attached, so setting the first state neither
        // writes the preference nor opens the dialog.
        sbDefault.setChecked(checked);
        sbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (sbDefault==sb_wifi){
                    SPUtils.put(context, ShareKey.isWifiTips,isChecked);
                }
                // Only a change to off shows the warning; turning the switch on just stores true.
                if (sbDefault==sb_wifi&&!isChecked&&null!=dialog_wifi){
                    dialog_wifi.show();
                }

            }
        });
    }

    /**
     * Builds all three dialogs; every button dismisses its own dialog before doing anything else.
     */
    public void initDialog(){
        dialog_exit=new MaterialDialog(this)
                .setTitle(getResources().getString(R.string.mydailog_remind))
                .setMessage(getResources().getString(R.string.mydailog_content_exit))
                .setCanceledOnTouchOutside(true)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming logs out, clears the stored user info and finishes with
                        // result code LoginSelectActivity.FINISH for the caller.
                        mRequestUtils.requestLogout();
                        dialog_exit.dismiss();
                        UserUtils.setInfo(null);
                        Intent intent=new Intent();
                        setResult(LoginSelectActivity.FINISH,intent);
                        finish();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_exit.dismiss();
                    }
                });
        dialog_cache=new MaterialDialog(this)
                .setTitle(getResources().getString(R.string.mydailog_remind))
                .setMessage(getResources().getString(R.string.mydailog_content_cache))
                .setCanceledOnTouchOutside(true)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_cache.dismiss();
                        // clearAllCache runs on the io scheduler; its result is delivered on the
                        // main thread. The size is refreshed only when the clear reports true;
                        // errors are ignored.
                        Observable.fromCallable(() -> CleanMessageUtil.clearAllCache(context))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean s) {
                                        if (s){
                                            try {
                                                tv_cache.setText(CleanMessageUtil.getTotalCacheSize(context));
                                            }catch (Exception e){}
                                        }
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_cache.dismiss();
                    }
                });
        dialog_wifi=new MaterialDialog(this)
                .setTitle(getResources().getString(R.string.mydailog_remind))
                .setMessage(getResources().getString(R.string.mydailog_content_wifi))
                .setCanceledOnTouchOutside(true)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming keeps the switch off; false was already stored when it
                        // changed.
                        dialog_wifi.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_wifi.dismiss();
                        // Cancelling undoes the change: toggle turns sb_wifi back on, and the
                        // listener then stores true without showing a dialog.
                        sb_wifi.toggle();
                    }
                });
    }

    @OnClick({R.id.layout_swipebtn_wifi,R.id.layout_cache,R.id.layout_update,R.id.btn_exit})
    @Override
    public void onClick(View view) {
        // No action runs unless isClick() returns true.
        if (isClick()) {
            switch (view.getId()) {
                case R.id.layout_swipebtn_wifi:
                    // Tapping the row goes through the same checked-change listener as tapping the
                    // switch itself.
                    sb_wifi.toggle();
                    break;
                case R.id.layout_cache:
                    if (null!=dialog_cache){
                        dialog_cache.show();
                    }
                    break;
                case R.id.layout_update:
                    // Opens WebActivity with the configured download URL under the extra key
                    // web_url.
                    onStartActivity(new Intent(context, WebActivity.class).putExtra("web_url", Config.getInstance().DOWNLOAD_URL));
                    break;
                case R.id.btn_exit:
                    if (null!=dialog_exit){
                        dialog_exit.show();
                    }
                    break;
                // Any other id is passed on to BaseActivity's onClick.
                default:
                    super.onClick(view);
                    break;
            }
        }
    }


}
