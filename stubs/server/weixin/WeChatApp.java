// Stand-in for the WeChat app (not on this machine): it answers the app's requests by opening the
// app's wxapi screens with a response in the WeChat SDK's intent format, as WeChat does. A sign-in
// is answered with a code the server stand-in issued (StubServer.weixinCode); a payment is answered
// unpaid (the payer cancelled) unless the caller says paid, and then WeChat's pay server notifies the
// merchant's server (the stand-in, setting base_url) that the order of that prepayid is paid.
// The WeChat SDK finds no WeChat installed here, so the app never reaches this: tests call it.
package weixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class WeChatApp {
    private static <T extends Activity> T answer(Context context, Class<T> entry, BaseResp resp, int command) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(context, entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", command);
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    public static <T extends Activity> T signIn(Context context, Class<T> entry, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // Always ERR_OK here, whereas WeChat can also answer a sign-in with the user denying or
        // cancelling it.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return answer(context, entry, resp, 1);
    }

    public static <T extends Activity> T pay(Context context, Class<T> entry, String prepayid, boolean paid) throws IOException {
        if (paid) {
            // A bare POST with only out_trade_no in the query, unlike WeChat Pay's notification,
            // which posts a signed XML body.
            HttpURLConnection notify = (HttpURLConnection) new URL(System.getProperty("base_url") + "v2/vip/notify?out_trade_no=" + prepayid).openConnection();
            notify.setRequestMethod("POST");
            if (notify.getResponseCode() != 200)
                throw new IOException("notify: " + notify.getResponseCode());
        }
        PayResp resp = new PayResp();
        resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        return answer(context, entry, resp, 5);
    }
}
