/*
 * A test screen with four buttons: open ThirdActivity, finish, finish with a result, and request a
 * token whose answer is shown in tvResult. Each click first goes through BaseActivity.onClick and
 * acts only when isClick() allows. The network reply comes back in onNotifyData under the
 * Msg.TOKEN tag.
 */
package com.example.bbxpc.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class SecondActivity extends BaseActivity {
    @Bind(R.id.btn_jump)
    Button btnJump;
    @Bind(R.id.btn_finish)
    Button btnFinish;
    @Bind(R.id.btn_finish2)
    Button btnFinish2;
    @Bind(R.id.btn_net)
    Button btnNet;
    @Bind(R.id.tv_result)
    TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_second);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Value.ObservableStatus status) {
    }

    @Override
    @OnClick({R.id.btn_jump, R.id.btn_finish,R.id.btn_finish2,R.id.btn_net})
    public void onClick(View v) {
        // Base handling runs for every click, and the switch runs only when isClick() returns
        // true.
        super.onClick(v);
        if (isClick()) {
            // args is filled only for btn_finish2; the other cases ignore it.
            Bundle args = new Bundle();
            switch (v.getId()) {
                case R.id.btn_jump:
                    onStartActivity(new Intent(SecondActivity.this, ThirdActivity.class));
                    break;
                case R.id.btn_finish:
                    finish();
                    break;
                case R.id.btn_finish2:
                    // The result carries the "test" extra with BaseMsg.resultCode, which is a code
                    // that ThirdActivity's onActivityResult matches.
                    args.putString("test", "返回");
                    finish(BaseMsg.resultCode,args);
                    break;
                case R.id.btn_net:
                    // The token request is asynchronous; its answer arrives in onNotifyData.
                    mRequestUtils.requestToken();
                    break;
            }
        }
    }

    @Override
    public void onNotifyData(ObserverListener.STATUS status, String tag, Object data) {
        // Only FAIL stops here. Any other status, ERROR included, reaches the tag switch.
        if(status == ObserverListener.STATUS.FAIL){
            ToastUtil.showToast(context, "失败");
            return;
        }
        switch (tag) {
            case Msg.TOKEN:
                ToastUtil.showToast(context, "成功");
                // For TOKEN replies, data must be a String, or the cast throws a
                // ClassCastException.
                tvResult.setText((String) data);
                break;
            default:
                // Tags this screen does not handle go to BaseActivity.
                super.onNotifyData(status, tag, data);
                break;
        }
    }
}
