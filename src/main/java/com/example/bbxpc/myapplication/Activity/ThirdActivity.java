/*
 * A test screen that can open another ThirdActivity for a result, finish, return to the main
 * screen, or show a toast from iv_left. Each click goes through BaseActivity.onClick and then
 * isClick() before the switch. onActivityResult shows a toast and writes a log entry when a
 * launched screen returns.
 */
package com.example.bbxpc.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.obdalia.myutils.Utils.LogUtils;
import com.obdalia.myutils.Utils.ToastUtil;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg;

public class ThirdActivity extends BaseActivity {
    @Bind(R.id.btn_jump)
    Button btnJump;
    @Bind(R.id.btn_finish)
    Button btnFinish;
    @Bind(R.id.btn_jumpmain)
    Button btnJumpmain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_third);
        super.onCreate(savedInstanceState);
        setTitle("ThirdActivity");
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView(Value.ObservableStatus status) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either match is enough. A child opened by btn_jump matches on Value.requestCode whatever
        // it returns, and a result of BaseMsg.resultCode matches whatever request started it.
        if(requestCode == Value.requestCode || resultCode == BaseMsg.resultCode){
            ToastUtil.showToast(this,"返回");
            LogUtils.e("返回");
        }
        // Base handling still runs after the toast and the log entry.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.btn_jump,R.id.btn_finish,R.id.btn_jumpmain,R.id.iv_left})
    public void onClick(View v) {
        super.onClick(v);
        if (isClick()) {
            switch (v.getId()) {
                case R.id.btn_jump:
                    // Opens a new instance of this same screen, so each tap adds one more level
                    // that returns here.
                    onStartActivityForResult(new Intent(ThirdActivity.this,ThirdActivity.class),Value.requestCode);
                    break;
                case R.id.btn_finish:
                    finish();
                    break;
                case R.id.btn_jumpmain:
                    onStartActivityMain();
                    break;
                case R.id.iv_left:
                    // iv_left only shows a toast and does not close the screen.
                    ToastUtil.showToast(this,"我有说要让你关闭吗");
                    break;
            }
        }
    }


    /**
     * The empty body adds nothing; the binder calls it after onClick(View) whenever btn_jumpmain
     * is tapped.
     */
    @OnClick(R.id.iv_left)
    public void onClick() {
    }
}
