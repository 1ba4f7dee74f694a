/*
 * Robolectric tests cover the profile form, a category list, a channel page fragment and several
 * smaller screens, all against the shared StubServer. host attaches a fragment to a
 * SetPasswordActivity's content view and returns only once the fragment's view exists; type fills
 * an EditText without any click. The channel test writes the static Titles.list_Channels and
 * clears it before and after, because that list outlives each test.
 */
package com.example.bbxpc.myapplication.Activity.other;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.bbxpc.myapplication.Activity.Categories.CategoryListActivity;
import com.example.bbxpc.myapplication.Activity.Friend.AllFragment3;
import com.example.bbxpc.myapplication.Activity.Guide.CustomPresentationPagerFragment;
import com.example.bbxpc.myapplication.Activity.Login.LoginSelectActivity;
import com.example.bbxpc.myapplication.Activity.Login.TransparentActivity;
import com.example.bbxpc.myapplication.Activity.Login.UserInfoWriteActivity;
import com.example.bbxpc.myapplication.Activity.Main.MainFragment.ChannelFragment;
import com.example.bbxpc.myapplication.Activity.SecondActivity;
import com.example.bbxpc.myapplication.Activity.ThirdActivity;
import com.example.bbxpc.myapplication.Activity.VideoActivity;
import com.example.bbxpc.myapplication.Activity.account.LoginActivity;
import com.example.bbxpc.myapplication.Activity.account.SetPasswordActivity;
import com.example.bbxpc.myapplication.AppTest;
import com.example.bbxpc.myapplication.Bean.Titles;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.model.ChannelBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherScreensTest extends AppTest {
    /** A fragment in a plain host screen. */
    private SetPasswordActivity host(Fragment fragment) {
        SetPasswordActivity host = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so getView() is already non-null when host
        // returns; a plain commit would leave it to the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void profileFormChecksItsFieldsThenSavesAndReturnsToTheLogin() {
        login();
        // The form is keyed by the id of the user that login() just stored.
        UserInfoWriteActivity form = Robolectric.buildActivity(UserInfoWriteActivity.class,
                new Intent().putExtra("Extra_userId", UserUtils.getInfo().getUserId())).setup().get();
        // Validation stops at the first missing field in the order nickname, age, city, email, and
        // toasts its message; the test fills the fields one at a time to see each message in turn.
        click(form, R.id.bt_ok);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_username, "Lin");
        click(form, R.id.bt_ok);
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_age, "28");
        click(form, R.id.bt_ok);
        assertEquals("请输入城市", ShadowToast.getTextOfLatestToast());
        // The tv_city tap opens a picker, and btnSubmit accepts its default choice, which the form
        // writes into tv_city as "province city".
        click(form, R.id.tv_city);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("广东省 广州市", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        // An address without "@" is refused with its own toast.
        type(form, R.id.et_email, "lin.example");
        click(form, R.id.bt_ok);
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_email, "lin@example.com");
        click(form, R.id.bt_ok);
        // The success toast appears only after the server replies, so the test waits for it.
        waitFor(() -> "注册成功，请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the looper by 2100 ms so the delayed switch to LoginSelectActivity and the
        // form's finish have run.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(LoginSelectActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void categoryListShowsCoversAndATapOpensTheVideo() {
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, new Intent()
                .putExtra("extra_categoryid", "5a2000000000000000000002").putExtra("extra_title", "Backstage")).setup().get();
        assertEquals("Backstage", ((TextView) list.findViewById(R.id.tv_title11111)).getText().toString());
        RecyclerView covers = list.findViewById(R.id.recy_list);
        waitFor(() -> covers.getAdapter().getItemCount() == 2);
        // measure and layout give the RecyclerView a size; without them it creates no row views,
        // and find would see no covers.
        covers.measure(0, 0);
        covers.layout(0, 0, 480, 800);
        // The first visible cover is clicked, and the screen it starts carries that video's id in
        // "id".
        find(covers, v -> v.getId() == R.id.iv_img).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5a3000000000000000000003", open.getStringExtra("id"));
    }

    @Test
    public void channelProgrammePageShowsHotTypesAndBanner() {
        // setBundlePosition(0) points the page at index 0 of Titles.list_Channels, so the list is
        // emptied and given exactly this channel.
        ChannelBean channel = new ChannelBean();
        channel.set_id("5923d5a2afa4194436827737");
        Titles.list_Channels.clear();
        Titles.list_Channels.add(channel);
        ChannelFragment page = new ChannelFragment();
        page.setBundlePosition(0);
        SetPasswordActivity host = host(page);
        RecyclerView hot = page.getView().findViewById(R.id.recy_list);
        // recy_hot is created only after the page's replies arrive, so the wait checks that it
        // exists, that it holds three items, and that a visible "Runway" text has appeared.
        waitFor(() -> page.getView().findViewById(R.id.recy_hot) != null
                && ((RecyclerView) page.getView().findViewById(R.id.recy_hot)).getAdapter().getItemCount() == 3
                && find(page.getView(), v -> v instanceof TextView && "Runway".equals(((TextView) v).getText().toString())) != null);
        RecyclerView hotList = page.getView().findViewById(R.id.recy_hot);
        // Laying the hot list out, 800 wide, creates its item views so getChildAt can reach them.
        hotList.measure(0, 0);
        hotList.layout(0, 0, 800, 200);
        // The first hot item shows its episode label; the second keeps tv_selection INVISIBLE,
        // which still takes up its space.
        assertEquals("更新至12集", ((TextView) hotList.getChildAt(0).findViewById(R.id.tv_selection)).getText().toString());
        assertEquals(View.INVISIBLE, hotList.getChildAt(1).findViewById(R.id.tv_selection).getVisibility());
        // The banner's ViewPager sits somewhere inside banner_head, so it is found by type; it
        // fills in later with one page.
        android.support.v4.view.ViewPager banner = find(page.getView().findViewById(R.id.banner_head), v -> v instanceof android.support.v4.view.ViewPager);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        // The item click is started from the host activity and carries the channel's id as
        // "channelId".
        hotList.getChildAt(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5923d5a2afa4194436827737", open.getStringExtra("channelId"));
        // Emptied again so later tests don't see this channel in the static list.
        Titles.list_Channels.clear();
    }

    @Test
    public void otherVersionScreensOpen() {
        AllFragment3 all = new AllFragment3();
        host(all);
        assertNotNull(all.getView().findViewById(R.id.ic_logo_icon));
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        TextView result = second.findViewById(R.id.tv_result);
        // btn_net prints the server's validity reply for the current session: false before login,
        // true after it, and false again once requestLogout has gone through.
        click(second, R.id.btn_net);
        waitFor(() -> "{\"valid\":false}".equals(result.getText().toString()));
        login();
        click(second, R.id.btn_net);
        waitFor(() -> "{\"valid\":true}".equals(result.getText().toString()));
        request(r -> r.requestLogout());
        click(second, R.id.btn_net);
        waitFor(() -> "{\"valid\":false}".equals(result.getText().toString()));
        click(second, R.id.btn_jump);
        assertEquals(ThirdActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // btn_finish2 sets result code 1000 on SecondActivity.
        click(second, R.id.btn_finish2);
        assertEquals(1000, shadowOf(second).getResultCode());
        // TransparentActivity is already finishing when setup returns.
        assertTrue(Robolectric.buildActivity(TransparentActivity.class).setup().get().isFinishing());
        assertNotNull(Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(android.R.id.content));
        CustomPresentationPagerFragment guide = new CustomPresentationPagerFragment();
        host(guide);
        // The guide's list of mipmap ids is filled after the fragment is hosted, so the adapter
        // must be told of the change before it counts two pages.
        guide.list.add(R.mipmap.ad);
        guide.list.add(R.mipmap.pic_huodong);
        guide.getViewPager().getAdapter().notifyDataSetChanged();
        assertEquals(2, guide.getViewPager().getAdapter().getCount());
    }
}
