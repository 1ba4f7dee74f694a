/*
 * Final step of register and reset. It reads account, code and type from the starting intent, lets
 * the user enter a 6 to 16 character password twice, then sends a register or forget request. The
 * type extra chooses the title, whether the explanation is shown and which request is made. A
 * successful reply brings the existing LoginSelectActivity back to the top.
 */
package com.example.bbxpc.myapplication.Activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class PasswordActivity extends BaseActivity {

    //--------------------------- 全局变量 ----------------------------
    public static final String msg_account = "account";
    /**
     * Keys for the extras read in initData. RegisterActivity and FindPasswordActivity put
     * msg_account, plus msg_type set to type_register or type_reset.
     */
    public static final String msg_code = "code";
    public static final String msg_type = "type";
    public static final String type_register="register";
    public static final String type_reset="reset";
    /**
     * Copied from the extras in initData; each stays null if its extra is absent.
     */
    public String account;
    public String code;
    public String type;
    //--------------------------- 控件 ----------------------------
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_confirm_password)
    EditText et_confirm_password;
    @Bind(R.id.tv_password_explain)
    TextView tv_password_explain;


    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_findpassword2);
        // Activity 建立与布局 请在super 前
        super.onCreate(savedInstanceState);
        setTitle("设置密码");
    }

    //--------------------------- init 初始化 ----------------------------
    @Override public void initData() {
        // Missing extras are ignored here, leaving account and code null.
        try {
            account = getIntent().getExtras().getString(msg_account);
            code = getIntent().getExtras().getString(msg_code);
        }catch (Exception e){}
        try {
            // If there are no extras at all, the screen finishes and initData stops.
            type = getIntent().getExtras().getString(msg_type);
        }catch (Exception e){
            finish();
            return;
        }
        // Reset shows the explanation text and register hides it. Any other value leaves the title
        // and visibility unchanged.
        switch (type){
            case type_reset:
                setTitle(R.string.title_reset_password);
                tv_password_explain.setVisibility(View.VISIBLE);
                break;
            case type_register:
                setTitle(R.string.title_password);
                tv_password_explain.setVisibility(View.GONE);
                break;
        }
    }


    @Override public void initView(Value.ObservableStatus status) {

    }


    //--------------------------- onClick 事件点击 ----------------------------
    @OnClick({R.id.bt_next})
    @Override public void onClick(View v) {
        if (isClick()) {
            switch (v.getId()) {
                case R.id.bt_next:
                    String password=et_password.getText().toString();
                    // The check counts chars: 6 and 16 pass, while 5 or 17 fail. break leaves the
                    // outer switch, so no request is sent.
                    if(password.length()<6||password.length()>16){
                        ToastUtil.showToast(this,"位数不符合");
                        break;
                    }
                    // The texts must match exactly, including spaces, so 'abc123 ' and 'abc123'
                    // count as different.
                    if(!et_password.getText().toString().equals(et_confirm_password.getText().toString())){
                        ToastUtil.showToast(this,"两次密码输入不一致");
                        break;
                    }
                    // Both requests carry the account, the new password and the code from the
                    // intent.
                    switch (type){
                        case type_reset:
                            mRequestUtils.requestForget(account,et_password.getText().toString(),code);
                            break;
                        case type_register:
                            mRequestUtils.requestRegister(account,et_password.getText().toString(),code);
                            break;
                    }
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }


    //--------------------------- 数据请求接口回调 ----------------------------
    @Override public void onNotifyData(ObserverListener.STATUS status, String msgType, Object t) {
        // On success, control returns to the existing LoginSelectActivity. CLEAR_TOP removes the
        // screens above it; SINGLE_TOP keeps that instance, so its caller still gets the login result.
        Intent intent = new Intent(this, LoginSelectActivity.class);
        // A failed REGISTER or FORGET returns before super.onNotifyData. Every other path,
        // including unrelated types, reaches super.
        switch (msgType) {
            case Msg.REGISTER:
                if (!mRequestUtils.isDataFail(status)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }else{
                    return;
                }
                break;
            case Msg.FORGET:
                if (!mRequestUtils.isDataFail(status)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }else{
                    return;
                }
                break;
            default:
                break;
        }
        super.onNotifyData(status, msgType, t);
    }
}
