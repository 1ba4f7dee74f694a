/*
 * First step of a password reset. The user types an account, and the next button opens
 * VerifyAccountActivity with the trimmed account and the reset type under PasswordActivity's extra
 * keys. The empty init and lifecycle overrides add nothing beyond BaseActivity.
 */
package com.example.bbxpc.myapplication.Activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;

public class FindPasswordActivity extends BaseActivity {

    //--------------------------- 控件 ----------------------------
    @Bind(R.id.et_account)
    EditText et_account;
    @Bind(R.id.bt_next)
    Button bt_next;


    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_findpassword);
        // Activity 建立与布局 请在super 前
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_reset_password);
    }

    //--------------------------- init 初始化 ----------------------------
    @Override public void initData() {

    }


    @Override public void initView(Value.ObservableStatus status) {

    }

    //--------------------------- 生命周期 ----------------------------
    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
    }


    //--------------------------- onClick 事件点击 ----------------------------
    @OnClick({ R.id.bt_next })
    @Override public void onClick(View v) {
        // isClick gates every click, and a false result ignores the tap. The reset type later
        // makes PasswordActivity use the reset title, show its explanation text and send a forget
        // request instead of a register request.
        if (isClick()) {
            switch (v.getId()) {
                case R.id.bt_next://下一步
                    onStartActivity(new Intent(this, VerifyAccountActivity.class)
                            .putExtra(PasswordActivity.msg_account,et_account.getText().toString().trim())
                            .putExtra(PasswordActivity.msg_type,PasswordActivity.type_reset));
                    break;

                // Ids not handled here go to BaseActivity's onClick.
                default:
                    super.onClick(v);
                    break;
            }
        }
    }
}
