/*
 * Reads an account and its type from the intent, shows the account masked and asks the server for
 * a verification code. Once the server confirms, it runs a 60-second countdown before another code
 * can be asked for. The send-code view, a Timer thread and a main-thread Handler share that
 * countdown, and pause stops it and re-enables the button. The next button hands account, typed
 * code and type on to PasswordActivity.
 */
package com.example.bbxpc.myapplication.Activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.obdalia.myutils.Utils.PhoneUtils;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.util.Timer;
import java.util.TimerTask;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class VerifyAccountActivity extends BaseActivity {


    @Bind(R.id.tv_accounts)
    TextView tv_accounts;
    @Bind(R.id.tv_send_code)
    TextView tv_send_code;
    @Bind(R.id.et_code)
    EditText et_code;

    private Timer timer;
    public String account;
    public String type;//register or reset

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_account);
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_verify_account);
    }


    @Override
    public void initData() {
        // With no extras, getExtras() returns null and the call throws. finish() does not return
        // from this method, so the type lookup below still runs.
        try {
            account = getIntent().getExtras().getString(PasswordActivity.msg_account);
        } catch (Exception e) {
            finish();
        }

        try {
            type = getIntent().getExtras().getString(PasswordActivity.msg_type);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void initView(Value.ObservableStatus flag) {
        // Without an account nothing is shown and no code is asked for. Otherwise performClick
        // runs onClick for tv_send_code, so the first code request goes out as soon as the view is
        // set up.
        if (account != null) {
            tv_accounts.setText(PhoneUtils.getMaskPhone(account));
            tv_send_code.performClick();
        }
    }


    /**
     * 验证码
     */
    public void onCode() {
        // The button stays disabled for the whole countdown. The TimerTask runs on the Timer's own
        // thread, so it only posts counts to mHandler, which changes the views on the main thread.
        tv_send_code.setEnabled(false);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            // Each tick sends i and then lowers it. After 1 s the label shows 60 and after 60 s it
            // shows 1; the tick at 61 s sends 0, which ends the countdown.
            int i = 60;

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = i--;
                mHandler.sendMessage(msg);
            }
        }, 1000, 1000);
    }

    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0) {
                tv_send_code.setText(String.format(context.getResources().getString(R.string.again_send_code2), msg.what + ""));
            } else {
                tv_send_code.setText(R.string.again_send_code);
                tv_send_code.setEnabled(true);
                // Cancelling stops the Timer thread at 0; otherwise the counts would go negative
                // and keep landing in this branch.
                timer.cancel();
            }
        }
    };


    @Override
    @OnClick({R.id.tv_send_code, R.id.bt_next})
    public void onClick(View v) {
        if (isClick()) {
            switch (v.getId()) {
                case R.id.tv_send_code:
                    // Which request goes out depends on type; a value matching neither constant
                    // sends nothing.
                    switch (type) {
                        case PasswordActivity.type_register:
                            mRequestUtils.requestCode(account);
                            break;
                        case PasswordActivity.type_reset:
                            mRequestUtils.requestCodeForget(account);
                            break;
                    }
                    break;
                case R.id.bt_next:
                    // The emptiness check and the value passed on both use the trimmed text.
                    if (!TextUtils.isEmpty(et_code.getText().toString().trim()))
                        onStartActivity(new Intent(this, PasswordActivity.class).putExtra(PasswordActivity.msg_account, account).putExtra(PasswordActivity.msg_code, et_code.getText().toString().trim()).putExtra(PasswordActivity.msg_type, type));
                    else
                        ToastUtil.showToast(context, R.string.code_null);
                    break;
                default:
                    super.onClick(v);
                    break;

            }
        }
    }


    @Override
    public void onNotifyData(ObserverListener.STATUS status, String code, Object data) {
        switch (code) {
            case Msg.CODE:
            case Msg.CODEFORGET:
                // The countdown starts only on a confirmed send, so after a failed request
                // tv_send_code stays enabled and can be tapped again.
                if (!mRequestUtils.isDataFail(status)) {
                    onCode();
                }
                break;
            default:
                super.onNotifyData(status, code, data);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // This stops further ticks and drops queued ones, so no count reaches the views after
        // pause; the button is ready again for when the screen comes back.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        tv_send_code.setText(R.string.again_send_code);
        tv_send_code.setEnabled(true);
    }

}
