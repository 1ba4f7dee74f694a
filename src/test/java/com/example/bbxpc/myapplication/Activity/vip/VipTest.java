/*
 * Tests drive the VIP centre's payments, by Alipay for a yearly membership and by WeChat for one
 * channel's month, against the shared StubServer. centre() logs in and waits for the user's name
 * to show; nextScreen waits for, then consumes, the next started activity; lastOrder reads the
 * newest order the server has recorded. The static PayTask.paid decides whether an Alipay payment
 * comes back paid, so tests set it to true for the success path, and unpaid resets it after every
 * test.
 */
package com.example.bbxpc.myapplication.Activity.vip;

import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.bbxpc.myapplication.AppTest;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.garvebex.fashionworld.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import weixin.WeChatApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VipTest extends AppTest {
    @After
    public void unpaid() {
        PayTask.paid = false;
    }

    private VipCenterActivity centre() {
        login();
        VipCenterActivity centre = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        waitFor(() -> "Lin".equals(((TextView) centre.findViewById(R.id.tv_username)).getText().toString()));
        return centre;
    }

    private String nextScreen(android.app.Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Today plus an amount of a calendar field, as the centre writes an end date. */
    private static String after(int field) {
        // Adds one unit of the given Calendar field to now and formats the result as yyyy-MM-dd;
        // YEAR gives the same day one year ahead, matching the date the centre writes after a
        // yearly payment.
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(field, 1);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
    }

    private String lastOrder() {
        java.util.List<String> orders = server.orders();
        // With no orders it returns "", so the endsWith checks fail as assertions instead of
        // throwing.
        return orders.isEmpty() ? "" : orders.get(orders.size() - 1);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void centreShowsPricesAndNeedsTheProtocol() {
        VipCenterActivity centre = centre();
        assertEquals("¥30元", ((TextView) centre.findViewById(R.id.tv_mouth_money)).getText().toString());
        // Without ctv_protocol checked, pay is refused with a toast and no order is made.
        click(centre, R.id.bt_pay);
        assertEquals("请选同意会员服务协议！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayUnpaidOpensTheFailPageAndLeavesNoMembershipPaidGivesAYear() {
        VipCenterActivity centre = centre();
        assertEquals("您还不是会员", text(centre, R.id.tv_date));
        // Chooses the yearly plan, Alipay and the protocol before paying.
        click(centre, R.id.ll_year_money);
        click(centre, R.id.ctv_alipay);
        click(centre, R.id.ctv_protocol);
        click(centre, R.id.bt_pay);
        // With PayTask.paid false, the payment ends on PayFailActivity.
        assertEquals(PayFailActivity.class.getName(), nextScreen(centre));
        // Even the failed attempt leaves an order on the server, ending with the user's id and the
        // plan fields.
        assertTrue(lastOrder().endsWith(" " + UserUtils.getInfo().getUserId() + "  3 1"));
        // A new centre still reads "not a member", which shows the failed payment granted nothing.
        assertEquals("您还不是会员", text(centre(), R.id.tv_date));
        PayTask.paid = true;
        click(centre, R.id.bt_pay);
        assertEquals(PaySucceedActivity.class.getName(), nextScreen(centre));
        // Once paid, tv_date shows the end date one year from today.
        waitFor(() -> after(java.util.Calendar.YEAR).equals(text(centre, R.id.tv_date)));
    }

    @Test
    public void weixinPayForAChannelCancelledOpensTheFailPagePaidGivesThatChannelAMonth() throws java.io.IOException {
        VipCenterActivity centre = centre();
        android.view.View channels = centre.findViewById(R.id.recy_channel);
        waitFor(() -> find(channels, v -> v.getId() == R.id.tv_mouth_money) != null);
        // The first channel row's monthly price is tapped, which selects a channel purchase
        // instead of the general membership.
        find(channels, v -> v.getId() == R.id.tv_mouth_money).performClick();
        click(centre, R.id.ctv_wechat);
        click(centre, R.id.ctv_protocol);
        click(centre, R.id.bt_pay);
        // The first space-separated field of the order is the prepay id that WeChat's callback
        // must quote.
        waitFor(() -> lastOrder().endsWith(" 5923d5a2afa4194436827736 2 2"));
        String prepayid = lastOrder().split(" ")[0];
        // WeChatApp.pay delivers a result for that prepay id to WXPayEntryActivity; false stands
        // for a cancelled payment.
        WXPayEntryActivity cancelled = WeChatApp.pay(app, WXPayEntryActivity.class, prepayid, false);
        assertEquals(PayFailActivity.class.getName(), nextScreen(cancelled));
        assertTrue(cancelled.isFinishing());
        // A new centre keeps tv_channel GONE, so the cancelled payment gave no channel membership.
        assertEquals(View.GONE, centre().findViewById(R.id.tv_channel).getVisibility());
        WXPayEntryActivity paid = WeChatApp.pay(app, WXPayEntryActivity.class, prepayid, true);
        assertEquals(PaySucceedActivity.class.getName(), nextScreen(paid));
        // After the paid callback, tv_channel shows the channel name and an end date one month
        // from today.
        waitFor(() -> ("Fashion TV " + after(java.util.Calendar.MONTH)).equals(text(centre, R.id.tv_channel)));
    }

    @Test
    public void resultPagesCloseOnBackAndConfirm() {
        PayFailActivity fail = Robolectric.buildActivity(PayFailActivity.class).setup().get();
        // Each result page finishes on its own button: tv_sure on the fail page, iv_back on the
        // success page.
        click(fail, R.id.tv_sure);
        assertTrue(fail.isFinishing());
        PaySucceedActivity succeed = Robolectric.buildActivity(PaySucceedActivity.class).setup().get();
        click(succeed, R.id.iv_back);
        assertTrue(succeed.isFinishing());
    }
}
