/*
 * Robolectric tests that drive the app's launch and main-screen flow against the test server that
 * AppTest provides. Each test goes through splash(), which runs the welcome screen until it hands
 * over an intent, and main(), which starts MainActivity2 with that intent and idles past the
 * opening ad. The tests then tap views and check toasts, dialogs and started intents. Several
 * tests change the server's versions, its loop flags or the API address. The @After method puts
 * these back, so every test starts from the same server state.
 */
package com.example.bbxpc.myapplication.Activity.Main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.bbxpc.myapplication.Activity.Categories.DeepCategoriesActivity;
import com.example.bbxpc.myapplication.Activity.Login.LoginSelectActivity;
import com.example.bbxpc.myapplication.Activity.Login.Welcome.WelcomeActivity;
import com.example.bbxpc.myapplication.Activity.Menu.HistoryActivity;
import com.example.bbxpc.myapplication.Activity.VideoActivity;
import com.example.bbxpc.myapplication.Activity.VideoActivity2;
import com.example.bbxpc.myapplication.AppTest;
import com.example.bbxpc.myapplication.Bean.Titles;
import com.example.bbxpc.myapplication.DB.ChannelsDB;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.ChannelBean;
import com.garvebex.weight.ViewPager.NoScrollViewPager;
import com.obdalia.retrofit.api.ApiManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {
    /**
     * Runs after every test, whatever that test changed: it points ApiManager back at the test
     * server, restores both versions to 1.0.0, and sets the loop entry ending in 6 on and the one
     * ending in 7 off.
     */
    @After
    public void server() {
        ApiManager.init(server.url());
        server.setVersion("1.0.0", "1.0.0");
        server.setLoop("5a3000000000000000000006", true);
        server.setLoop("5a3000000000000000000007", false);
    }

    /**
     * Matches any TextView whose whole text equals text, so Buttons (which extend TextView) and
     * plain labels both count. The waits compare the result with null, which means "not shown
     * yet".
     */
    static View button(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The splash as the launcher starts it, until it opens the main screen; returns that intent. */
    private Intent splash() {
        // setup() runs create, start and resume, so the welcome screen begins loading as it would
        // on a real launch.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // peek leaves the intent queued; the wait only polls until the welcome screen has started
        // something.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertTrue(welcome.isFinishing());
        // getNextStartedActivity removes the intent from the queue, so a later check on this
        // activity sees nothing stale.
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** The main screen after its ad (4 s, then a 1 s animation). */
    private MainActivity2 main() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, splash()).setup().get();
        // 5100 ms covers the 4 s ad plus the 1 s animation, with 100 ms to spare, so the main
        // screen is fully in place when returned.
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
        return main;
    }

    private static NoScrollViewPager pager(Activity main) {
        return main.findViewById(R.id.viewPager);
    }

    @Test
    public void splashOpensTheMainScreenWithTheServersChannels() {
        assertEquals(MainActivity2.class.getName(), splash().getComponent().getClassName());
        // Two fixed titles come first and the server's channels follow in its order; splash()
        // fills this static list before the main screen exists.
        assertEquals(Arrays.asList("全部", "精选", "FASHION|one", "DEEP", "WINELIFE CHANNEL"), Titles.list_title);
        assertEquals(4, new ChannelsDB("channels").onReadAll().size());
    }

    @Test
    public void offlineSplashUsesTheCachedChannelsEvenNone() {
        ChannelsDB cache = new ChannelsDB("channels");
        ChannelBean cached = new ChannelBean();
        cached.set_id("5959b33cb912aab9e9e9eb15");
        cached.setName("DEEP");
        cache.onWrite(Collections.singletonList(cached), true);
        // Port 1 on loopback has no listener, so the channel request fails and the splash has to
        // fall back on the ChannelsDB cache.
        ApiManager.init("http://127.0.0.1:1/");
        assertEquals(MainActivity2.class.getName(), splash().getComponent().getClassName());
        assertEquals(Arrays.asList("全部", "精选", "DEEP"), Titles.list_title);
        // Rewriting the cache with an empty list leaves only the two fixed titles, and the splash
        // must still reach the main screen rather than stop.
        cache.onWrite(Collections.emptyList(), true);
        assertEquals(MainActivity2.class.getName(), splash().getComponent().getClassName());
        assertEquals(Arrays.asList("全部", "精选"), Titles.list_title);
    }

    @Test
    public void optionalUpdateCanWaitForcedUpdateDownloadsOrCloses() {
        // With this version pair the dialog offers to postpone the update ("以后再说"); taking that
        // option must leave the main screen open.
        server.setVersion("1.0.0", "1.1.0");
        MainActivity2 main = main();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "以后再说") != null);
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "以后再说").performClick();
        assertFalse(main.isFinishing());

        // With both versions at 1.1.0 the dialog offers exit ("退出"), and taking it finishes the
        // activity.
        server.setVersion("1.1.0", "1.1.0");
        MainActivity2 forced = main();
        waitFor(() -> button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出") != null);
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出").performClick();
        assertTrue(forced.isFinishing());
        // A fresh launch after the forced exit must still load the full channel list.
        splash();
        assertEquals(Arrays.asList("全部", "精选", "FASHION|one", "DEEP", "WINELIFE CHANNEL"), Titles.list_title);

        // With storage permission granted, "更新" downloads the package and then starts the
        // installer as ACTION_VIEW on the file, named after the new version.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity2 update = main();
        waitFor(() -> button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "更新") != null);
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "更新").performClick();
        // The installer is started on the application context, not on the activity, so the check
        // reads the app's queue.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith("fashionworld-1.1.0.apk"));
    }

    @Test
    public void loggedOutUserSeesThePromoWhosePictureOpensTheLogin() {
        MainActivity2 main = main();
        // No login() was called, so main() ends with the promo dialog on top; its picture leads to
        // the login choice screen.
        View picture = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.pic_hb);
        picture.performClick();
        assertEquals(LoginSelectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheAdEndsShowsNoPromo() {
        // Starting the screen without idling leaves the ad timer pending when the screen is torn
        // down.
        ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class, splash()).setup();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With the menu closed and the first tab showing, the first back press only shows the
        // "press again" toast; the second one finishes the screen.
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        main.pause().stop().destroy();
        // Idling past the ad and animation after destroy must not show the promo on a destroyed
        // screen.
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOpensScreensAndBackClosesMenuThenTabThenApp() {
        MainActivity2 main = main();
        // Opened and closed again before the tabs have slid out: they come back in place.
        View tabs = main.findViewById(R.id.layout_tabs);
        // Two taps with no idle in between start the slide and then reverse it before it ends.
        main.findViewById(R.id.layout_menu).performClick();
        main.findViewById(R.id.layout_menu).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The delta of 0 requires the tabs' y to equal their layout top exactly, which means no
        // translation is left over.
        assertEquals(tabs.getTop(), tabs.getY(), 0);
        // click() comes from AppTest; after it the presenter reports the pager state as OPEN.
        click(main, R.id.layout_menu);
        assertEquals(IMainContract.Presenter.ViewPageStatus.OPEN, main.getMPresenter().isViewPageStatus());
        click(main, R.id.layout_history);
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The test is logged out, so history opens directly while collections sends the user to
        // the login choice screen.
        click(main, R.id.layout_collections);
        assertEquals(LoginSelectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back presses work in layers: first close the menu, then return a non-first tab to item
        // 0, then show the exit toast, then finish.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(IMainContract.Presenter.ViewPageStatus.CLOSE, main.getMPresenter().isViewPageStatus());
        pager(main).setCurrentItem(2);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, pager(main).getCurrentItem());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void allTabLogosSelectATabOrSayNotOpenOrPlayTheClip() throws java.io.IOException {
        MainActivity2 main = main();
        // ic_logo_3 maps to pager item 2; ic_logo_4 only shows the "暂未开放" toast; the icon logo
        // shows the video drag layout.
        click(main, R.id.ic_logo_3);
        assertEquals(2, pager(main).getCurrentItem());
        pager(main).setCurrentItem(0);
        click(main, R.id.ic_logo_4);
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        click(main, R.id.ic_logo_icon);
        assertEquals(View.VISIBLE, main.findViewById(R.id.draglayout_video).getVisibility());
        // The clip is a movie with frames: its header gives a length and its data follows.
        byte[] clip = new byte[4096];
        // A single read fills up to 4096 bytes and may return fewer; size limits the string to the
        // bytes actually read.
        int size = main.getResources().openRawResource(R.raw.welcome).read(clip);
        // ISO-8859-1 maps every byte to exactly one char, so indexOf positions are byte offsets
        // into clip.
        String boxes = new String(clip, 0, size, java.nio.charset.StandardCharsets.ISO_8859_1);
        int header = boxes.indexOf("mvhd");
        // The clip is an MP4-style box layout, so "mvhd" marks the movie header. In a version 0
        // header, 20 bytes past that tag lie past the version and flags, the two timestamps and
        // the timescale, on the duration. ByteBuffer reads this big-endian, as the format stores
        // it. An index of -1 or 0 fails the first test.
        assertTrue(header > 0 && java.nio.ByteBuffer.wrap(clip, header + 20, 4).getInt() > 0 && boxes.contains("mdat"));
    }

    /** Taps the tab's title in the strip and lets the pager settle. */
    private void select(MainActivity2 main, int tab) {
        // tab indexes Titles.list_title, so tab 1 is the second fixed title and tab 4 is the last
        // server channel in the default list.
        button(main.getWindow().getDecorView(), Titles.list_title.get(tab)).performClick();
        // One second lets the pager's scroll to the tab finish before the caller looks for its
        // views.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    }

    @Test
    public void loopTabShowsTheDeckAndItsFrontPageOpensThePlayer() {
        MainActivity2 main = main();
        select(main, 1);
        android.support.v4.view.ViewPager deck = main.findViewById(R.id.verticalviewpager);
        waitFor(() -> frontPage(deck) != null);
        // Logged out, the front page goes to the login choice screen. After login() the same tap
        // opens VideoActivity2 with the loop video as a Serializable extra.
        frontPage(deck).performClick();
        assertEquals(LoginSelectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login();
        frontPage(deck).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity2.class.getName(), play.getComponent().getClassName());
        assertEquals("Bordeaux Harvest", ((com.example.bbxpc.myapplication.retrofit.model.VideosBean) play.getSerializableExtra("live_video")).getTitle());

        // The server's loop list changes; a new launch shows the cache, then the server's list.
        server.setLoop("5a3000000000000000000006", false);
        server.setLoop("5a3000000000000000000007", true);
        MainActivity2 again = main();
        select(again, 1);
        android.support.v4.view.ViewPager refreshed = again.findViewById(R.id.verticalviewpager);
        // The deck sits in a SwipeRefreshLayout. Waiting until it stops refreshing skips the
        // cached page shown first, so the title checked is the server's.
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) refreshed.getParent()).isRefreshing() && frontPage(refreshed) != null);
        assertEquals("Tuscany Cellars", ((TextView) frontPage(refreshed).findViewById(R.id.tv_title)).getText().toString());
        frontPage(refreshed).performClick();
        // The started intent carries the loop entry that was just switched on, under "id".
        assertEquals("5a3000000000000000000007", shadowOf(again).getNextStartedActivity().getStringExtra("id"));
    }

    /** The deck's page that shows: the pager's child whose position is the current item. */
    private static View frontPage(android.support.v4.view.ViewPager deck) {
        // ViewPager keeps neighbouring pages attached as children too. Requiring a direct child
        // whose tv_sign text equals the current index singles out the shown page. The cast assumes
        // every direct child holds a tv_sign TextView.
        return find(deck, v -> v.getParent() == deck
                && String.valueOf(deck.getCurrentItem()).equals(((TextView) v.findViewById(R.id.tv_sign)).getText().toString()));
    }

    @Test
    public void loopTabWithNothingShowsTheNoDataView() {
        MainActivity2 main = main();
        // The API is pointed away only after the main screen has loaded, so just the loop tab's
        // own request fails.
        ApiManager.init("http://127.0.0.1:1/");
        select(main, 1);
        waitFor(() -> main.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) main.findViewById(R.id.tv_error)).getText().toString());
    }

    @Test
    public void wlcTabShowsBannerPlaylistAndCategoriesAndABannerOpensItsVideo() {
        MainActivity2 main = main();
        select(main, 4);
        // The "Wine >" category label appearing is the sign that the tab's content has loaded;
        // banner and playlist are looked up after it.
        waitFor(() -> find(main.findViewById(R.id.viewPager), v -> v instanceof TextView && "Wine >".equals(((TextView) v).getText().toString())) != null);
        com.example.bbxpc.myapplication.widget.Banner banner = find(main.findViewById(R.id.viewPager), v -> v.getId() == R.id.banner);
        android.support.v4.view.ViewPager pages = find(banner, v -> v instanceof android.support.v4.view.ViewPager);
        // The banner's inner pager adapter holds two pages.
        assertEquals(2, pages.getAdapter().getCount());
        // The first attached child of the banner pager opens VideoActivity with the loop entry's
        // id.
        pages.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5a3000000000000000000006", open.getStringExtra("id"));
        android.support.v7.widget.RecyclerView playlist = find(main.findViewById(R.id.viewPager), v -> v.getId() == R.id.recyclerview_playlist);
        waitFor(() -> playlist.findViewById(R.id.layout_playlist) != null);
        playlist.findViewById(R.id.layout_playlist).performClick();
        open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        // The playlist row opens VideoActivity with the whole video under "video"; its title must
        // match the title the row displays.
        assertEquals(((TextView) playlist.findViewById(R.id.tv_playlist_title)).getText().toString(),
                ((com.example.bbxpc.myapplication.retrofit.model.VideosBean) open.getSerializableExtra("video")).getTitle());
        // A category with no videos yet shows its row, and a tap on its empty detail opens nothing.
        View list = (View) button(main.findViewById(R.id.viewPager), "Wine >").getParent().getParent();
        // Measuring and laying the category list out 4000 px tall makes it bind rows further down,
        // such as "Cellar >", which are not otherwise created.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        ((View) button(main.findViewById(R.id.viewPager), "Cellar >").getParent()).findViewById(R.id.layout_detail).performClick();
        // A null next intent shows that the empty category's detail started nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void channelTabListsItsVideosAndATapOpensOne() {
        MainActivity2 main = main();
        select(main, 2);
        // Waiting for an iv_picture means the channel's video list has bound at least one row
        // before one is tapped.
        waitFor(() -> find(main.findViewById(R.id.viewPager), v -> v.getId() == R.id.iv_picture) != null);
        find(main.findViewById(R.id.viewPager), v -> v.getId() == R.id.layout_video_content).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5923d5a2afa4194436827737", open.getStringExtra("channelId"));
    }

    @Test
    public void secondLevelCategoryListsThatCategory() {
        // The screen is built straight from an intent carrying the extras it reads: channel id,
        // category id and display name.
        ActivityController<DeepCategoriesActivity> deep = Robolectric.buildActivity(DeepCategoriesActivity.class, new Intent()
                .putExtra("channelId", "5923d5a2afa4194436827737").putExtra("categoriesId", "5a2000000000000000000002").putExtra("name", "Backstage")).setup();
        assertEquals("Backstage", ((TextView) deep.get().findViewById(R.id.tv_title)).getText().toString());
        android.support.v7.widget.RecyclerView list = deep.get().findViewById(R.id.recyclerview);
        // The wait passes once the adapter holds the three videos the server lists for that
        // category.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }
}
