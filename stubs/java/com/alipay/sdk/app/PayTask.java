// Stand-in for Alipay's PayTask (a billing service this machine can't reach). It answers unpaid:
// result status 6001 (the payer left), unless a test's own call has set paid; then, as Alipay does,
// it tells the merchant's server at the notify_url that the order string carries.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Only a test sets this, to have the next payments answered as paid (status 9000). */
    public static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid)
            notifyPaid(orderInfo);
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        // The result stays empty even when paid, whereas Alipay returns its signed payment reply
        // here.
        result.put("result", "");
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&"))
            order.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        try {
            HttpURLConnection call = (HttpURLConnection) new URL(order.get("notify_url") + "?out_trade_no="
                    + order.get("out_trade_no") + "&trade_status=TRADE_SUCCESS").openConnection();
            call.setRequestMethod("POST");
            call.getResponseCode();
            call.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
