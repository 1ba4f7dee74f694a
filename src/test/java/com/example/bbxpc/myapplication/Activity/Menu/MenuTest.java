/*
 * Robolectric tests for the side-menu screens: profile, region picker, settings, favourites,
 * history, subscriptions, contact and feedback. They share the test server and the login(),
 * request(), find(), click() and waitFor() helpers from AppTest. Small static helpers here read
 * the latest dialog, press its confirm button, count list rows without the footer and lay a
 * RecyclerView out so its rows exist. Tests that change server-side data (area, collections,
 * sessions) undo it or wait for it at the end, so later tests see the starting user.
 */
package com.example.bbxpc.myapplication.Activity.Menu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.bbxpc.myapplication.Activity.Categories.DeepCategoriesActivity;
import com.example.bbxpc.myapplication.Activity.Login.LoginSelectActivity;
import com.example.bbxpc.myapplication.Activity.WebActivity;
import com.example.bbxpc.myapplication.AppTest;
import com.example.bbxpc.myapplication.Bean.ShareKey;
import com.example.bbxpc.myapplication.DB.VideoListDB;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.myutils.Utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTest {
    @After
    public void noPicture() {
        // Tests set this property to a picture path before tapping a picker; clearing it after
        // every test keeps that path out of the next one.
        System.clearProperty("galleryfinal.photo");
    }

    static View dialog() {
        // Always reads the most recent dialog; it fails with a NullPointerException when no dialog
        // has been shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void ok() {
        ((Button) find(dialog(), v -> v instanceof Button && "确定".equals(((Button) v).getText().toString()))).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String picture() throws Exception {
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB PNG written into the app's cache directory replaces any earlier file
            // with the same name.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The try-with-resources has closed the stream by now, so the file is complete when its
        // path is handed to a picker.
        return file.getPath();
    }

    @Test
    public void profileShowsTheUserAndChangesRegionAndAvatar() throws Exception {
        login();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals("Lin", text(user, R.id.tv_name));
        assertEquals("女", text(user, R.id.tv_sex));
        click(user, R.id.layout_location);
        // Confirming the region picker without changing anything keeps its default province and
        // city.
        user.findViewById(R.id.btnSubmit).performClick();
        assertEquals("广东省 广州市", text(user, R.id.tv_location));
        // The screen updates at once, but the saved user gets its area only after the server round
        // trip, hence the wait.
        waitFor(() -> "广东省 广州市".equals(UserUtils.getUser().getArea()));

        System.setProperty("galleryfinal.photo", picture());
        click(user, R.id.layout_head);
        ListView choices = find(dialog(), v -> v instanceof ListView);
        // Row 1 of the avatar dialog needs storage permission. The first tap only toasts; the same
        // tap after granting it uploads the picture set in the property.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        assertEquals("请打开存储空间权限", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        waitFor(() -> UserUtils.getUser().getAvatar() != null && UserUtils.getUser().getAvatar().contains("/files/avatar/"));
        // Puts the name and sex back and clears the server's area, so later tests log in as the
        // same user.
        user.onUpdateUser("Lin", "女", null, null);
        server.setUser("13800138000", "area", null);
    }

    @Test
    public void nameTooLongIsRefusedWithItsToast() {
        login();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        click(user, R.id.layout_name);
        ((android.widget.EditText) find(dialog(), v -> v instanceof android.widget.EditText)).setText("abcdefghijklmnopq");
        ok();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("昵称 abcdefghijklmnopq 长度应为1到16个字符", ShadowToast.getTextOfLatestToast());
        // The refused name must not reach the saved user.
        assertEquals("Lin", UserUtils.getUser().getName());
    }

    private <T extends Activity> T nextScreen(Activity from, Class<T> screen) {
        // The wait polls with peek; getNextStartedActivity then takes the intent off the queue, so
        // each call moves exactly one screen along the chain.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void regionFromTheServerGoesProvinceCityDistrictAndIsSaved() {
        login();
        ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class).setup();
        click(controller.get(), R.id.layout_city);
        CityActivity provinces = nextScreen(controller.get(), CityActivity.class);
        assertEquals("北京市", provinces.list.get(0).getName());
        // Row 1 of the provinces leads to a city list whose row 1 has Futian district first. Going
        // back and choosing city row 0 leads to a different district list.
        tapRow(provinces.findViewById(R.id.rv), provinces.list.get(1).getName());
        CityActivity cities = nextScreen(provinces, CityActivity.class);
        tapRow(cities.findViewById(R.id.rv), cities.list.get(1).getName());
        CityActivity districts = nextScreen(cities, CityActivity.class);
        assertEquals("福田区", districts.list.get(0).getName());
        // Back to the cities, and another one is picked in its place.
        districts.onBackPressed();
        tapRow(cities.findViewById(R.id.rv), cities.list.get(0).getName());
        districts = nextScreen(cities, CityActivity.class);
        tapRow(districts.findViewById(R.id.rv), districts.list.get(0).getName());
        Intent back = shadowOf(districts).getNextStartedActivity();
        // The flags must be exactly these two combined, so the result comes back to the existing
        // profile screen instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        // newIntent hands the intent to the live UserActivity, as the system does for a single-top
        // activity, instead of creating a second one.
        controller.newIntent(back);
        // The address shows all three levels separated by spaces, while the saved area keeps only
        // the province and the city.
        assertEquals("广东省 广州市 荔湾区", text(controller.get(), R.id.tv_address));
        waitFor(() -> "广东省 广州市".equals(UserUtils.getUser().getArea()));
        server.setUser("13800138000", "area", null);
    }

    @Test
    public void settingsSwitchUpdateAndLogout() throws java.io.IOException {
        login();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("1.0.0", text(set, R.id.tv_version));
        click(set, R.id.layout_swipebtn_wifi);
        ok();
        // SPUtils.get is given true as its default, so false here means the switch confirmed by
        // ok() wrote false.
        assertFalse((Boolean) SPUtils.get(app, ShareKey.isWifiTips, true));
        click(set, R.id.layout_update);
        Intent page = shadowOf(set).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The "\\A" delimiter makes the Scanner return the whole page as one token, which is
        // fetched from the URL given to WebActivity.
        String download = new java.util.Scanner(new java.net.URL(page.getStringExtra("web_url")).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(download.contains(server.url() + "files/fashionworld.apk"));
        // Session count before logout; the server should end up with exactly one fewer once the
        // logout request lands.
        int sessions = server.sessions.size();
        click(set, R.id.btn_exit);
        ok();
        assertFalse(UserUtils.isLogin());
        // Logout finishes the settings screen with result code 10.
        assertEquals(10, shadowOf(set).getResultCode());
        assertTrue(set.isFinishing());
        waitFor(() -> server.sessions.size() == sessions - 1);
    }

    /** Rows of the screen's list, without the load-more footer. */
    static int rows(Activity screen) {
        // The adapter always adds one load-more footer, so an empty list gives 0 and two videos
        // give 2.
        return ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount() - 1;
    }

    static String firstTitle(Activity screen) {
        screen.findViewById(R.id.recyclerview).measure(0, 0);
        // Without a layout pass the RecyclerView creates no child views and find() would not see
        // any tv_title. The bounds of 480 by 1600 leave room for the first rows.
        screen.findViewById(R.id.recyclerview).layout(0, 0, 480, 1600);
        return ((TextView) find(screen.findViewById(R.id.recyclerview), v -> v.getId() == R.id.tv_title)).getText().toString();
    }

    @Test
    public void favouritesListAndSwipeDeleteUncollects() {
        login();
        // Both videos are collected through the API first, so the screen loads them from the
        // server rather than from local state.
        request(r -> r.requestVideoCollect(false, "5a3000000000000000000002"));
        request(r -> r.requestVideoCollect(false, "5a3000000000000000000003"));
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        waitFor(() -> rows(collections) == 2);
        // The "collect" table mirrors the list, and a swipe-delete must remove the entry from
        // both.
        assertEquals(2, new VideoListDB("collect").onReadAll().size());
        assertEquals("Backstage in London", firstTitle(collections));
        View delete = find(collections.findViewById(R.id.recyclerview), v -> v.getId() == R.id.swipe_delete);
        delete.performClick();
        waitFor(() -> rows(collections) == 1);
        assertEquals("Milan Runway Autumn", firstTitle(collections));
        assertEquals(1, new VideoListDB("collect").onReadAll().size());
        collections.onSlideFinish();
        // Closing the favourites screen by sliding returns result code 1001.
        assertEquals(1001, shadowOf(collections).getResultCode());
        request(r -> r.requestVideoCollect(true, "5a3000000000000000000002"));
    }

    @Test
    public void historyNewestFirstThenEditAndDeleteAll() {
        VideoListDB history = new VideoListDB("history");
        for (String id : new String[]{"5a3000000000000000000004", "5a3000000000000000000005"}) {
            VideosBean video = new VideosBean();
            video.set_id(id);
            video.setTitle(id);
            // Both entries get the same timestamp. GregorianCalendar months start at 0, so 5 is
            // shown as month 06.
            video.setCreateAt(new java.util.GregorianCalendar(2017, 5, 1, 15, 30).getTimeInMillis());
            history.onWrite(video);
        }
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> rows(screen) == 2);
        // The two timestamps are equal, so the second-written entry coming first shows that order
        // follows write order, not createAt.
        assertEquals("5a3000000000000000000005", firstTitle(screen));
        assertEquals("2017-06-01 15:30", text(screen, R.id.tv_time));
        // The right title action enters edit mode, batch delete selects all rows, and delete
        // removes them from both the list and the history table.
        click(screen, R.id.tv_right);
        click(screen, R.id.layout_batch_delete);
        click(screen, R.id.tv_delete);
        assertEquals(0, rows(screen));
        assertTrue(history.onReadAll().isEmpty());
    }

    @Test
    public void subscriptionsListUnsubscribeAndOpenTheChannel() {
        login();
        request(r -> r.requestSubscribe("5959b33cb912aab9e9e9eb15", true));
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        waitFor(() -> rows(screen) == 1);
        screen.findViewById(R.id.recyclerview).measure(0, 0);
        screen.findViewById(R.id.recyclerview).layout(0, 0, 480, 1600);
        // The first subscribe button in tree order belongs to the single row; it reads "已订阅" while
        // subscribed.
        TextView button = find(screen.findViewById(R.id.recyclerview), v -> v.getId() == R.id.tv_channel_subscribe);
        assertEquals("已订阅", button.getText().toString());
        button.performClick();
        waitFor(() -> "订阅".equals(((TextView) find(screen.findViewById(R.id.recyclerview), v -> v.getId() == R.id.tv_channel_subscribe)).getText().toString()));
        ((ViewGroup) screen.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeepCategoriesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5959b33cb912aab9e9e9eb15", open.getStringExtra("channelId"));
    }

    @Test
    public void subscriptionsLoggedOutOpenTheLogin() {
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // Logged out, the screen sends the user to the login choice screen as soon as it is
        // created.
        assertEquals(LoginSelectActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactUsListsTheWaysToReachUs() {
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        waitFor(() -> screen.list.size() == 2);
        // The contact list holds two entries, one of them the service phone line.
        assertNotNull(find(screen.findViewById(R.id.recyclerview), v -> v instanceof TextView && "客服电话: 400-000-0000".equals(((TextView) v).getText().toString())));
    }

    @Test
    public void feedbackNeedsTextAndSendsItWithThePictures() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty submit stops at the "content cannot be empty" toast and sends nothing.
        click(screen, R.id.btn_confirm);
        assertEquals("意见内容不能为空", ShadowToast.getTextOfLatestToast());
        System.setProperty("galleryfinal.photo", picture());
        click(screen, R.id.iv_addpicture);
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("More runway shows");
        int before = server.feedback.size();
        click(screen, R.id.btn_confirm);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> server.feedback.size() == before + 1);
        // The server records each feedback as its text followed by the number of attached
        // pictures, here the one added from the property.
        assertEquals("More runway shows (1 pictures)", server.feedback.get(before));
    }
}
