package com.example.bbxpc.myapplication.Activity.vip;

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

    @Test
    public void centreShowsMembershipAndPricesAndNeedsTheProtocol() {
        VipCenterActivity centre = centre();
        assertEquals("您还不是会员", ((TextView) centre.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("¥30元", ((TextView) centre.findViewById(R.id.tv_mouth_money)).getText().toString());
        click(centre, R.id.bt_pay);
        assertEquals("请选同意会员服务协议！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayUnpaidOpensTheFailPageAndPaidTheSucceedPage() {
        VipCenterActivity centre = centre();
        click(centre, R.id.ll_year_money);
        click(centre, R.id.ctv_alipay);
        click(centre, R.id.ctv_protocol);
        click(centre, R.id.bt_pay);
        assertEquals(PayFailActivity.class.getName(), nextScreen(centre));
        assertEquals(UserUtils.getInfo().getUserId() + "  3 1", server.orders().get(server.orders().size() - 1));
        PayTask.paid = true;
        click(centre, R.id.bt_pay);
        assertEquals(PaySucceedActivity.class.getName(), nextScreen(centre));
    }

    @Test
    public void weixinPayAnswerOpensTheResultPageAndPaidReloadsTheCentre() {
        VipCenterActivity centre = centre();
        click(centre, R.id.ctv_wechat);
        click(centre, R.id.ctv_protocol);
        click(centre, R.id.bt_pay);
        waitFor(() -> server.orders().get(server.orders().size() - 1).endsWith(" 2 2"));
        WXPayEntryActivity cancelled = WeChatApp.pay(app, WXPayEntryActivity.class, false);
        assertEquals(PayFailActivity.class.getName(), nextScreen(cancelled));
        assertTrue(cancelled.isFinishing());
        ((TextView) centre.findViewById(R.id.tv_username)).setText("");
        WXPayEntryActivity paid = WeChatApp.pay(app, WXPayEntryActivity.class, true);
        assertEquals(PaySucceedActivity.class.getName(), nextScreen(paid));
        waitFor(() -> "Lin".equals(((TextView) centre.findViewById(R.id.tv_username)).getText().toString()));
    }

    @Test
    public void resultPagesCloseOnBackAndConfirm() {
        PayFailActivity fail = Robolectric.buildActivity(PayFailActivity.class).setup().get();
        click(fail, R.id.tv_sure);
        assertTrue(fail.isFinishing());
        PaySucceedActivity succeed = Robolectric.buildActivity(PaySucceedActivity.class).setup().get();
        click(succeed, R.id.iv_back);
        assertTrue(succeed.isFinishing());
    }
}
