/*
 * Login screen offering account and password login, links to registration and password recovery,
 * and WeChat OAuth; the QQ and wb icons only show a toast. Requests go out through mRequestUtils,
 * and replies come back into onNotifyData keyed by message type. The OAuth helper reports through
 * the onAuth methods. On a successful login the user info is saved, result FINISH is returned and
 * the screen closes with a slide-down animation. mOAuthUtils must exist (from initData) before
 * onNewIntent or onActivityResult runs.
 */
package com.example.bbxpc.myapplication.Activity.Login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.MyApplication;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.Login.Login;
import com.example.bbxpc.myapplication.retrofit.model.UpdateUser.UpdateUserTask;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdalia.OAuth.AuthPlatform;
import com.obdalia.OAuth.AuthType;
import com.obdalia.OAuth.OAuthListener;
import com.obdalia.OAuth.OAuthUtils;
import com.obdalia.OAuth.PlatformWeixin.WXLogin;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import rx.functions.Action1;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class LoginSelectActivity extends BaseActivity implements OAuthListener {
    //--------------------------- 全局变量 ----------------------------
    public static final int FINISH = 10;
    /** Set while the sign-up flow that began at the splash is under way. */
    public static boolean isWelcome;
    //--------------------------- 控件 ----------------------------
    @Bind(R.id.et_account)
    EditText et_account;
    @Bind(R.id.et_password)
    EditText et_password;

    //第三方登录
    OAuthUtils mOAuthUtils;
    /**
     * Holds the WeChat token data from the last successful auth. The WXRegister reply reuses it,
     * so it must be set before that reply arrives.
     */
    WXLogin mWXLogin;//微信

    //--------------------------- 常量 ----------------------------
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.loginselect);
        // Activity 建立与布局 请在super 前
        super.onCreate(savedInstanceState);
        setSlideable(false);//滑动销毁
        setStatusFull(true); // 全屏
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards every new intent to the OAuth helper. This dereferences mOAuthUtils, so
        // initData must have run first.
        mOAuthUtils.onNewIntent(intent);
    }

    //--------------------------- init 初始化 ----------------------------
    @Override
    public void initData() {
        //初始化第三方登录
        mOAuthUtils = new OAuthUtils(this);
        // This activity is the listener, so OAuth outcomes arrive in onAuthComplete, onAuthError
        // and onAuthCancel.
        mOAuthUtils.setOAuthListener(this);
    }


    @Override
    public void initView(Value.ObservableStatus status) {
        RxPermissions.getInstance(context)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                }
            }
        });
    }


    //--------------------------- onClick 事件点击 ----------------------------
    @OnClick({R.id.bt_login, R.id.layout_left2, R.id.tv_forgot_passwd,
            R.id.bt_register,R.id.iv_login_qq,R.id.iv_login_wx,R.id.iv_login_wb})
    @Override
    public void onClick(View v) {
        if (isClick()) {
            switch (v.getId()) {
                case R.id.bt_login://登录
                    // Sends the texts as typed, without the trimming that the register and reset
                    // screens apply to the account.
                    mRequestUtils.requestLogin(et_account.getText().toString(), et_password.getText().toString());
                    break;
                case R.id.layout_left2:
                case R.id.iv_left:
                    // Closes with the same slide-down exit used by back press and successful
                    // login, and sets no result on this path.
                    finish();
                    overridePendingTransition(R.anim.push_down_out, R.anim.push_down_in);
                    break;
                case R.id.tv_forgot_passwd://忘记密码
                    onStartActivity(new Intent(context, FindPasswordActivity.class));
                    break;
                case R.id.bt_register://注册
                    onStartActivity(new Intent(context, RegisterActivity.class));
                    break;
                // qq and wb only show a toast; only wx starts an OAuth login.
                case R.id.iv_login_qq:
                    ToastUtil.showToast(context,"暂未开放");
                    break;
                case R.id.iv_login_wx:
                    mOAuthUtils.login(AuthPlatform.WX);
                    break;
                case R.id.iv_login_wb:
                    ToastUtil.showToast(context,"暂未开放");
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    //--------------------------- UI 更新视图 ----------------------------


    @Override
    public void onBackPressed() {
        // Back always closes with the slide-down animation and skips the default back handling.
        finish();
        overridePendingTransition(R.anim.push_down_out, R.anim.push_down_in);
    }
    //--------------------------- ActivityResult 回调 ----------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The OAuth helper sees every activity result first, whatever the request code.
        mOAuthUtils.onActivityResult(requestCode, resultCode, data);
        // When a child started with request code FINISH returns FINISH, this screen passes FINISH
        // to its own caller and closes.
        if (requestCode == FINISH && resultCode == FINISH) {
            Intent intent = new Intent();
            setResult(FINISH, intent);
            finish();
            overridePendingTransition(R.anim.push_down_out, R.anim.push_down_in);
        }
        // super still sees the result, even when this screen is finishing.
        super.onActivityResult(requestCode, resultCode, data);
    }


    //--------------------------- 数据请求接口回调 ----------------------------
    @Override
    public void onNotifyData(ObserverListener.STATUS status, String msgType, Object t) {
        // LOGIN and WXLogin replies share one path. A WXRegister success triggers a WeChat login,
        // and other types go to BaseActivity.
        switch (msgType) {
            case Msg.LOGIN:
            case Msg.WXLogin:
                // On success t is cast to Login.
                if (!mRequestUtils.isDataFail(status)) {
                    Login mLogin = (Login) t;
                    UserUtils.setInfo(mLogin);
                    // Location lookup starts only when the user's area is null or empty.
                    if(mLogin!=null&&mLogin.getUser()!=null&&(
                            mLogin.getUser().getArea()==null||mLogin.getUser().getArea().equals(""))) {
                        MyApplication.getInstance().onLocationStart();
                    }
                    UpdateUserTask.Update = true;
                    //直接finish掉登录页面
                    Intent intent = new Intent();
                    setResult(FINISH, intent);
                    finish();
                    overridePendingTransition(R.anim.push_down_out, R.anim.push_down_in);
                } else {
                    // On failure t is cast to MyBaseModel and its status string is parsed as the
                    // error code. A non-numeric or null status, or a null model, leaves code at 0.
                    MyBaseModel mMyBaseModel = (MyBaseModel) t;
                    int code = 0;
                    try {
                        code = Integer.parseInt(mMyBaseModel.getStatus());
                    } catch (Exception e) {

                    }
                    if (msgType.equals(Msg.WXLogin) && code == 404) {
                        //未找到注册信息
                    }
                }
                break;
            case Msg.WXRegister:
                if (!mRequestUtils.isDataFail(status)) {
                    // Logs in again with the token data saved in mWXLogin; false here contrasts
                    // with the true sent on the first attempt.
                    mRequestUtils.requestWXLogin(mWXLogin.getAccess_token(), mWXLogin.getOpenid(), mWXLogin.getUnionid(), false);
                }
                break;
            default:
                super.onNotifyData(status, msgType, t);
                break;
        }
    }

    @Override
    public void onAuthError(AuthPlatform authPlatform,AuthType mAuthType) {
        // Only LOGIN and SHARE errors show a toast; other types are ignored.
        switch (mAuthType) {
            case LOGIN:
                ToastUtil.showToast(this, R.string.login_OAuth_fail);
                break;
            case SHARE:
                ToastUtil.showToast(this, R.string.login_share_fail);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAuthComplete(AuthPlatform authPlatform,AuthType mAuthType, Object data) {
        // A WX LOGIN completion keeps the token data and requests a server login, and a WX SHARE
        // completion shows a toast. Every other case does nothing.
        switch (authPlatform) {
            case QQ:
                try {
                    if (mAuthType == AuthType.LOGIN || mAuthType == AuthType.USERINFO) {
                    } else if (mAuthType == AuthType.SHARE) {
                    }
                }catch (Exception e){}
                break;
            case WX:
                if (mAuthType == AuthType.LOGIN) {
                    mWXLogin = (WXLogin) data;
                    // true marks the first login after authorization; the repeat after WXRegister
                    // passes false.
                    mRequestUtils.requestWXLogin(mWXLogin.getAccess_token(), mWXLogin.getOpenid(), mWXLogin.getUnionid(), true);
                } else if (mAuthType == AuthType.USERINFO) {
                } else if (mAuthType == AuthType.SHARE) {
                    ToastUtil.showToast(this, R.string.login_share_success);
                }
                break;
            case SINA:
                if (mAuthType == AuthType.LOGIN) {
                } else if (mAuthType == AuthType.USERINFO) {
                } else if (mAuthType == AuthType.SHARE) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAuthCancel(AuthPlatform authPlatform,AuthType mAuthType) {
        // Shows a toast only for LOGIN and SHARE cancellations, as onAuthError does.
        switch (mAuthType) {
            case LOGIN:
                ToastUtil.showToast(this, R.string.login_OAuth_cancel);
                break;
            case SHARE:
                ToastUtil.showToast(this, R.string.login_share_cancel);
                break;
            default:
                break;
        }
    }

}
