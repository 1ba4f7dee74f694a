/*
 * Robolectric tests drive the video detail screen, the loop player screen and the search screen
 * against the shared StubServer set up in AppTest. openVideo builds a detail screen for one id and
 * blocks until the header has been filled, so every test starts after the detail reply has landed.
 * text and tap look up ids inside header_video_details rather than the window. fetch re-reads a
 * video through RequestUtils, so tests can check what the server now holds, such as the praise
 * count after a tap. Only the collecting test logs in; the others run logged out because setUpApp
 * clears the stored login.
 */
package com.example.bbxpc.myapplication.Activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.bbxpc.myapplication.Activity.Login.LoginSelectActivity;
import com.example.bbxpc.myapplication.AppTest;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.DB.VideoListDB;
import com.example.bbxpc.myapplication.retrofit.model.Video.Video;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.example.bbxpc.myapplication.widget.vedio.LandLayoutVideo;
import com.example.bbxpc.myapplication.widget.vedio.MyStandardGSYVideoPlayer;
import com.obdalia.MyRecyclerview.MyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends AppTest {
    /**
     * PARIS is the video most tests open, and FASHION_ONE is the channel id passed as "channelId"
     * to the detail screen and as "search_channelId" to the search screen; the assertions on
     * titles and channel names depend on the StubServer holding matching records.
     */
    static final String PARIS = "5a3000000000000000000001", FASHION_ONE = "5923d5a2afa4194436827737";

    private VideoActivity openVideo(String id) {
        // setup() runs the activity through create, start and resume, but the detail reply arrives
        // from a worker thread, which is why the next line has to wait.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra("id", id).putExtra("channelId", FASHION_ONE)).setup().get();
        // Both header fields must be non-empty before returning; if the reply never comes, waitFor
        // throws after ten seconds.
        waitFor(() -> text(video, R.id.tv_title).length() > 0 && text(video, R.id.tv_channel_name).length() > 0);
        return video;
    }

    private static String text(android.app.Activity activity, int id) {
        // For a VideoActivity the lookup is scoped to the header_video_details view, so ids
        // resolve inside the detail header; any other activity is searched from its window's decor
        // view.
        View root = activity instanceof VideoActivity ? ((VideoActivity) activity).header_video_details : activity.getWindow().getDecorView();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(VideoActivity video, int id) {
        video.header_video_details.findViewById(id).performClick();
        // Idling after the click runs the work the click posted, so the next tap or check sees its
        // effect.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private VideosBean fetch(String id) {
        // Only the first reply is read, and its data is cast to Video; a reply carrying anything
        // else would end in a ClassCastException instead of an assertion.
        return ((Video) request(r -> r.requestVideo(id)).data()).getVideo();
    }

    @Test
    public void detailShowsPlaysAndCollects() {
        // Logged in first, because a logged-out tap on collect or play opens the login screen (see
        // collectingLoggedOutOpensTheLogin).
        login();
        VideoActivity video = openVideo(PARIS);
        assertEquals("Paris Runway Spring", text(video, R.id.tv_title));
        assertEquals("FASHION|one", text(video, R.id.tv_channel_name));
        LandLayoutVideo player = video.findViewById(R.id.detail_player);
        assertEquals("标清", player.mSwitchSize.getText().toString());

        // Starting playback brings up a notice, and tv_continue_play accepts it; only then does
        // the player reach CURRENT_STATE_PLAYING.
        player.start_first.performClick();
        player.findViewById(R.id.tv_continue_play).performClick();
        waitFor(() -> player.getCurrentState() == MyStandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        // Playing writes the video into the "history" VideoListDB; reading it in "desc" order puts
        // the newest row at index 0.
        assertEquals(PARIS, new VideoListDB("history").onReadAll("desc").get(0).get_id());
        // The rotation is simulated by handing onConfigurationChanged a modified copy, which
        // leaves the resources' own configuration as it was; landscape must enter fullscreen and
        // portrait must leave it.
        android.content.res.Configuration turned = new android.content.res.Configuration(video.getResources().getConfiguration());
        turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        video.onConfigurationChanged(turned);
        assertTrue(player.isIfCurrentIsFullscreen());
        turned.orientation = android.content.res.Configuration.ORIENTATION_PORTRAIT;
        video.onConfigurationChanged(turned);
        assertFalse(player.isIfCurrentIsFullscreen());

        // The label is compared with its text from before the tap, not with fixed wording: the
        // first tap must change it, and the second must bring back exactly the original.
        String before = text(video, R.id.tv_collect);
        tap(video, R.id.iv_collect);
        waitFor(() -> !text(video, R.id.tv_collect).equals(before));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        tap(video, R.id.iv_collect);
        waitFor(() -> text(video, R.id.tv_collect).equals(before));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        // Praise is checked on the server through fetch, where favourAt reads "1" after the first
        // tap; the last tap of the test brings it back to "0", leaving the shared record as it was
        // found.
        tap(video, R.id.view_praise);
        waitFor(() -> "1".equals(fetch(PARIS).getFavourAt()));
        // Subscribing toggles the button's own label, so two taps return it to the unsubscribed
        // text.
        tap(video, R.id.tv_channel_subscribe);
        waitFor(() -> text(video, R.id.tv_channel_subscribe).equals("已订阅"));
        tap(video, R.id.tv_channel_subscribe);
        waitFor(() -> text(video, R.id.tv_channel_subscribe).equals("订阅"));
        tap(video, R.id.view_praise);
        waitFor(() -> "0".equals(fetch(PARIS).getFavourAt()));
    }

    @Test
    public void recommendationsLeaveOutTheVideoAndATapSwitchesToOne() {
        VideoActivity video = openVideo(PARIS);
        MyRecyclerView list = video.findViewById(R.id.recyclerview);
        // The recommendations arrive in a separate reply, so the test waits until the adapter
        // holds more than two rows.
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        List<VideosBean> shown = video.list_video;
        // The video being watched must never appear among its own recommendations.
        for (VideosBean v : shown)
            assertFalse(PARIS.equals(v.get_id()));
        String next = shown.get(0).get_id();
        // The row is found by its "channel|category" text, the same joined form the header shows
        // as "FASHION|one".
        tapRow(list, shown.get(0).getChannel().getName() + "|" + shown.get(0).getCategory().getName());
        // The tap reloads this same activity with the chosen video instead of starting a new one;
        // it is done once the title equals the server's title for that id.
        waitFor(() -> text(video, R.id.tv_title).equals(fetch(next).getTitle()));
        // On back, the screen returns result code 1000 with the video now shown in the "video"
        // extra, so the caller learns which video the user ended on.
        video.onBackPressed();
        assertEquals(1000, shadowOf(video).getResultCode());
        assertEquals(next, ((VideosBean) shadowOf(video).getResultIntent().getSerializableExtra("video")).get_id());
    }

    @Test
    public void shareDrawerOpensAndAPlatformThatIsMissingSaysSo() {
        VideoActivity video = openVideo(PARIS);
        // The share tap makes drawlayout_share visible at once.
        tap(video, R.id.iv_share);
        assertEquals(View.VISIBLE, video.findViewById(R.id.drawlayout_share).getVisibility());
        // The QQ failure toast is already there when click returns, with no wait needed.
        click(video, R.id.tv_qq);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // WeChat and Weibo share once the cover has loaded; neither is on this machine.
        for (int platform : new int[]{R.id.tv_wx, R.id.tv_pyq, R.id.tv_wb}) {
            // The toast count is taken before each click, and the test waits for exactly one more,
            // so the identical toast from the previous platform can't pass for this one.
            int shown = ShadowToast.shownToastCount();
            click(video, platform);
            waitFor(() -> ShadowToast.shownToastCount() == shown + 1);
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void collectingLoggedOutOpensTheLogin() {
        VideoActivity video = openVideo(PARIS);
        // With no stored login, the collect tap starts LoginSelectActivity. getNextStartedActivity
        // consumes that intent, so the second check only sees the screen started by the play
        // button.
        tap(video, R.id.iv_collect);
        assertEquals(LoginSelectActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        ((LandLayoutVideo) video.findViewById(R.id.detail_player)).start_first.performClick();
        assertEquals(LoginSelectActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loopPlayerOpensFullScreenPlaysOnMobileDataAfterTheNoticeAndBackCloses() {
        // The loop video is fetched from the server first because VideoActivity2 takes the whole
        // object as the Serializable "live_video" extra, not just its id.
        VideosBean loop = fetch("5a3000000000000000000008");
        ActivityController<VideoActivity2> controller = Robolectric.buildActivity(VideoActivity2.class,
                new Intent().putExtra("live_video", loop).putExtra("id", loop.get_id()).putExtra("channelId", loop.getChannelId())).setup();
        VideoActivity2 activity = controller.get();
        MyStandardGSYVideoPlayer player = activity.findViewById(R.id.detail_player);
        // The screen opens straight into fullscreen.
        assertTrue(player.isIfCurrentIsFullscreen());
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // Fullscreen shows a separate player added as the last child of the content view; its
        // controls, not those of detail_player, are the ones to drive.
        MyStandardGSYVideoPlayer copy = (MyStandardGSYVideoPlayer) content.getChildAt(content.getChildCount() - 1);
        // Advances the main looper by 700 ms so that delayed work posted at start has run before
        // layout_no_wifi is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, copy.findViewById(R.id.layout_no_wifi).getVisibility());
        copy.findViewById(R.id.tv_continue_play).performClick();
        waitFor(() -> copy.getCurrentState() == MyStandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        // back2 on the fullscreen copy finishes the whole activity.
        copy.findViewById(R.id.back2).performClick();
        assertTrue(activity.isFinishing());
    }

    private SearchActivity search(String text) {
        // Typing the text and sending IME_ACTION_SEARCH to the field triggers the search the way
        // the keyboard's search key would; the results arrive later through list_video.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("search_channelId", FASHION_ONE)).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void searchFindsByTitleAndOpensTheVideo() {
        SearchActivity search = search("runway");
        // "runway" matches three videos, and the PARIS title comes first.
        waitFor(() -> search.list_video.size() == 3);
        assertEquals("Paris Runway Spring", search.list_video.get(0).getTitle());
        tapRow(search.findViewById(R.id.recyclerview), search.list_video.get(1).getTitle());
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity that
        // follows still returns it.
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(search.list_video.get(1).get_id(), open.getStringExtra("id"));
        // Opened with the query already given, the screen searches at once.
        SearchActivity given = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("search_content", "runway")).setup().get();
        // Given the "search_content" extra, the screen needs no typing: the same three results
        // arrive.
        waitFor(() -> given.list_video.size() == 3);
    }

    @Test
    public void emptyQueryAndNoResult() {
        // An empty query only shows the prompt toast, and the screen stays open (checked last).
        SearchActivity empty = search("");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        SearchActivity none = search("no such video");
        // When nothing matches, the empty_data view is shown with its message in tv_contant.
        waitFor(() -> none.findViewById(R.id.empty_data).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关视频", text(none, R.id.tv_contant));
        // The first cancel only clears the field and keeps the screen; with the field already
        // empty, the second cancel finishes it.
        click(none, R.id.tv_search_cancel);
        assertEquals("", text(none, R.id.et_search));
        assertFalse(none.isFinishing());
        click(none, R.id.tv_search_cancel);
        assertTrue(none.isFinishing());
        assertFalse(empty.isFinishing());
    }
}
