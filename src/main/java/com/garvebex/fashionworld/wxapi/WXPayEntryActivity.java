/*
 * Handles WeChat SDK responses by first letting the parent handler process them. For responses of
 * type 5 it picks a screen by error code: code 0 posts a PayEvent and opens the success screen,
 * and every other code opens the failure screen. Each of these branches then finishes this
 * activity. Responses of any other type get no handling here beyond the parent's.
 */
package com.garvebex.fashionworld.wxapi;

import android.content.Intent;

import com.example.bbxpc.myapplication.Activity.vip.PayFailActivity;
import com.example.bbxpc.myapplication.Activity.vip.PaySucceedActivity;
import com.example.bbxpc.myapplication.Bean.event.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.obdalia.OAuth.PlatformWeixin.MyWXEntryActivity;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends MyWXEntryActivity {
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        // Only responses whose type is 5 reach the branches below.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case -2:  //用户点击取消按钮
                    startActivity(new Intent(getApplicationContext(), PayFailActivity.class));//支付失败页面
                    // Each branch finishes this activity once the result screen is started, so it
                    // does not stay behind that screen.
                    finish();
                    break;
                case -1:
                    startActivity(new Intent(getApplicationContext(), PayFailActivity.class));  //支付失败页面
                    finish();
                    break;
                case 0:
                    // Only code 0 posts the event; failure codes open the failure screen without
                    // posting anything.
                    EventBus.getDefault().post(new PayEvent());
                    startActivity(new Intent(getApplicationContext(), PaySucceedActivity.class));//支付成功页面
                    finish();
                    break;
                // Any code other than 0, -1 or -2 also goes to the failure screen; only this
                // branch sets RESULT_OK before finishing.
                default:
                    startActivity(new Intent(getApplicationContext(), PayFailActivity.class));  //支付失败页面
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

}
