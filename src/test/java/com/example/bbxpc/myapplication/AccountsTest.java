/*
 * Robolectric tests of the account screens against the server provided by AppTest. They cover
 * password and WeChat login, register and reset through the code and password screens, form
 * checks, the resend button, the area filled from the location, and renewing the stored login.
 * Helpers type into fields, follow each started Intent into the next screen and wait for replies.
 * restore runs after every test, so a test that changes the shared account does not affect the
 * others.
 */
package com.example.bbxpc.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.bbxpc.myapplication.Activity.Login.FindPasswordActivity;
import com.example.bbxpc.myapplication.Activity.Login.LoginSelectActivity;
import com.example.bbxpc.myapplication.Activity.Login.PasswordActivity;
import com.example.bbxpc.myapplication.Activity.Login.RegisterActivity;
import com.example.bbxpc.myapplication.Activity.Login.VerifyAccountActivity;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.model.Login.Login;
import com.example.bbxpc.myapplication.retrofit.model.UpdateUser.UpdateUserTask;
import com.garvebex.fashionworld.wxapi.WXEntryActivity;
import com.obdalia.retrofit.Msg.ObserverListener.STATUS;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import weixin.WeChatApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountsTest extends AppTest {
    @After
    public void restore() {
        // Puts the shared account back, since the reset and area tests change it on the server.
        server.setUser("13800138000", "password", "123456");
        // Clears the location properties so that only the tests that set them see a location.
        System.clearProperty("amap.province");
        System.clearProperty("amap.city");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Checks the class of the screen that from started, then builds that screen with the same
     * Intent so its extras arrive as they would in the app.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private LoginSelectActivity loginWith(String mobile, String password) {
        LoginSelectActivity login = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_password, password);
        // Counted before the click so that a toast shown earlier isn't mistaken for this login's
        // outcome: the screen either finishes or shows a new toast.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.bt_login);
        waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login;
    }

    @Test
    public void passwordLoginStoresTheUserAndReturnsResult10() {
        LoginSelectActivity login = loginWith("13800138000", "123456");
        assertTrue(login.isFinishing());
        assertEquals(LoginSelectActivity.FINISH, shadowOf(login).getResultCode());
        assertTrue(UserUtils.isLogin());
        assertEquals("Lin", UserUtils.getUser().getName());
        assertTrue(UpdateUserTask.Update);
        // The stored userinfo in the share_data preferences must include the new api key.
        assertTrue(((String) app.getSharedPreferences("share_data", 0).getString("userinfo", "")).contains(UserUtils.getInfo().getApiKey()));
    }

    @Test
    public void wrongPasswordKeepsTheScreen() {
        LoginSelectActivity login = loginWith("13800138000", "654321");
        assertFalse(login.isFinishing());
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void weixinLoginRegistersThenLogsIn() {
        LoginSelectActivity login = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        click(login, R.id.iv_login_wx);
        // The sign-in goes through WXEntryActivity with a code the server issues for a new WeChat
        // id; both that entry screen and the login screen must finish with the new user stored.
        WXEntryActivity entry = WeChatApp.signIn(app, WXEntryActivity.class, server.weixinCode("oWX0001"));
        waitFor(login::isFinishing);
        assertTrue(entry.isFinishing());
        assertEquals("WeChat Wang", UserUtils.getUser().getName());
        assertEquals(LoginSelectActivity.FINISH, shadowOf(login).getResultCode());
    }

    /** Register or reset: number, code sent at once, the code, the password twice. */
    private PasswordActivity codeAndPassword(Activity start, String mobile, String password) {
        type(start, R.id.et_account, mobile);
        click(start, R.id.bt_next);
        VerifyAccountActivity verify = next(start, VerifyAccountActivity.class);
        // The verify screen masks the middle of an 11-digit number: 12345678901 shows as
        // 123****8901.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), ((TextView) verify.findViewById(R.id.tv_accounts)).getText().toString());
        // The code is sent as soon as the verify screen opens and the send button is disabled
        // afterwards, so the test waits for both before typing the code.
        waitFor(() -> server.lastCode(mobile) != null && !verify.findViewById(R.id.tv_send_code).isEnabled());
        type(verify, R.id.et_code, server.lastCode(mobile));
        click(verify, R.id.bt_next);
        PasswordActivity set = next(verify, PasswordActivity.class);
        type(set, R.id.et_password, password);
        type(set, R.id.et_confirm_password, password);
        click(set, R.id.bt_next);
        waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent back = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginSelectActivity.class.getName(), back.getComponent().getClassName());
        // Both flows return to the existing login screen with CLEAR_TOP and SINGLE_TOP, which
        // close the flow's screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        return set;
    }

    @Test
    public void registerThenLogIn() {
        codeAndPassword(Robolectric.buildActivity(RegisterActivity.class).setup().get(), "13900000001", "secret1");
        assertTrue(loginWith("13900000001", "secret1").isFinishing());
    }

    @Test
    public void resetThePasswordThenOnlyTheNewOneWorks() {
        // After the reset only the new password works; restore sets the old one again for the
        // other tests.
        codeAndPassword(Robolectric.buildActivity(FindPasswordActivity.class).setup().get(), "13800138000", "newpass");
        assertFalse(loginWith("13800138000", "123456").isFinishing());
        assertTrue(loginWith("13800138000", "newpass").isFinishing());
    }

    @Test
    public void codeAndPasswordChecks() {
        // Opening the register flow for a number the server already knows shows a toast at once
        // and leaves the send button enabled, since no code was sent.
        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class,
                new Intent().putExtra("account", "13800138000").putExtra("type", "register")).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("手机号 13800138000 已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.findViewById(R.id.tv_send_code).isEnabled());
        // With the code field empty, next only shows a toast.
        click(verify, R.id.bt_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The password screen finishes at once when started without extras.
        assertTrue(Robolectric.buildActivity(PasswordActivity.class).setup().get().isFinishing());

        PasswordActivity set = Robolectric.buildActivity(PasswordActivity.class, new Intent().putExtra("account", "13700000002")
                .putExtra("code", "000000").putExtra("type", "register")).setup().get();
        // A password that is too short, and then a mismatched confirmation, are each rejected with
        // a toast before any request is made.
        type(set, R.id.et_password, "12345");
        click(set, R.id.bt_next);
        assertEquals("位数不符合", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password, "123456");
        type(set, R.id.et_confirm_password, "123457");
        click(set, R.id.bt_next);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_confirm_password, "123456");
        click(set, R.id.bt_next);
        // Valid input does reach the server. The fifth toast is its reply, since no code had yet
        // been requested for this number.
        waitFor(() -> ShadowToast.shownToastCount() == 5);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        request(r -> r.requestCode("13700000002"));
        // Picks a code that differs from the one the server just sent, so the registration must
        // fail.
        String wrongCode = "000000".equals(server.lastCode("13700000002")) ? "111111" : "000000";
        Replies wrong = request(r -> r.requestRegister("13700000002", "123456", wrongCode));
        // A wrong code comes back as FAIL rather than ERROR, and its message is toasted too.
        assertEquals(STATUS.FAIL, wrong.status());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resendIsReadyAgainAfterComingBack() {
        org.robolectric.android.controller.ActivityController<VerifyAccountActivity> controller = Robolectric.buildActivity(
                VerifyAccountActivity.class, new Intent().putExtra("account", "13600000003").putExtra("type", "register")).setup();
        waitFor(() -> !controller.get().findViewById(R.id.tv_send_code).isEnabled());
        // Pausing and resuming must make the send button usable again.
        controller.pause().resume();
        assertTrue(controller.get().findViewById(R.id.tv_send_code).isEnabled());
    }

    @Test
    public void theLocationFillsTheAreaAfterEachLogin() {
        System.setProperty("amap.province", "广东省");
        System.setProperty("amap.city", "深圳市");
        // Runs twice so that the area must be filled on every login, not just the first. Before
        // each pass the stored login and user are cleared and the account is reset on the server.
        for (int i = 0; i < 2; i++) {
            UserUtils.setInfo(null);
            UserUtils.mLogin = null;
            server.setUser("13800138000", "area", null);
            loginWith("13800138000", "123456");
            waitFor(() -> UserUtils.getUser().getArea() != null);
            // Province and city are joined by one space.
            assertEquals("广东省 深圳市", UserUtils.getUser().getArea());
        }
    }

    @Test
    public void withoutAFixNothingIsSent() {
        server.setUser("13800138000", "area", null);
        loginWith("13800138000", "123456");
        // Drains the main looper so that work queued by the login has run; with no location
        // properties set, the area stays null.
        ShadowLooper.idleMainLooper();
        assertEquals(null, UserUtils.getUser().getArea());
    }

    @Test
    public void refreshRenewsTheStoredLogin() {
        login();
        String old = UserUtils.getInfo().getApiKey();
        // The refresh must store a new api key, and a user-info request must still succeed
        // afterwards.
        Replies replies = request(r -> r.requestRefresh());
        assertEquals(STATUS.SUCCESS, replies.status());
        Login renewed = UserUtils.getInfo();
        assertNotNull(renewed.getApiKey());
        assertNotEquals(old, renewed.getApiKey());
        assertEquals(STATUS.SUCCESS, request(r -> r.requestUserInfo()).status());
    }
}
