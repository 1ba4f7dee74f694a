/*
 * Runs the app's request calls against the test server from AppTest and checks the status and data
 * of the Replies each call produces. The cases cover a reply parsed into a model, an HTTP error
 * arriving as FAIL with its status and message, a plain POST landing on the base URL, an
 * unreachable host giving ERROR, and the login state carried into later calls. ApiManager's base
 * URL, the stored login and RefreshTask.refresh are shared across tests, so a test that changes
 * one of them restores or resets it.
 */
package com.example.bbxpc.myapplication;

import com.example.bbxpc.myapplication.Bean.Config;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.Channels.Channels;
import com.example.bbxpc.myapplication.retrofit.model.Refresh.RefreshTask;
import com.example.bbxpc.myapplication.retrofit.model.UserInfo.UserInfo;
import com.obdalia.retrofit.Msg.ObserverListener.STATUS;
import com.obdalia.retrofit.api.ApiManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RequestLayerTest extends AppTest {
    @Test
    public void replyIsParsedIntoTheTasksModel() {
        // Guards the precondition that the app's configured base URL is the test server, so the
        // calls below reach it.
        assertEquals(server.url(), Config.getInstance().BASE_URL);
        Replies replies = request(r -> r.requestChannels(0, 3));
        assertEquals(STATUS.SUCCESS, replies.status());
        assertEquals("CHANNELS", replies.list.get(0)[1]);
        Channels channels = (Channels) replies.data();
        assertEquals(3, channels.getChannels().size());
        assertEquals("DEEP", channels.getChannels().get(2).getName());
    }

    @Test
    public void httpErrorReachesTheListenerAsFailWithStatusAndMessage() {
        Replies replies = request(r -> r.requestLogin("13800138000", "wrong"));
        assertEquals(STATUS.FAIL, replies.status());
        MyBaseModel model = (MyBaseModel) replies.data();
        assertEquals("403", model.getStatus());
        assertEquals("Wrong password", model.getMessage());
    }

    @Test
    public void plainPostGoesToTheBaseUrl() throws java.io.IOException {
        com.obdalia.retrofit.api.BaseApi api = (com.obdalia.retrofit.api.BaseApi) ApiManager.getBaseApi(app, com.obdalia.retrofit.api.BaseApi.class, null);
        retrofit2.Response<String> reply = api.onPostman2(okhttp3.RequestBody.create(null, "{}")).execute();
        assertEquals(server.url(), reply.raw().request().url().toString());
    }

    @Test
    public void noServerIsAnError() {
        // Points the shared ApiManager at a loopback port the test expects to refuse connections;
        // the finally block restores the server URL so later tests reach the server again.
        ApiManager.init("http://127.0.0.1:1/");
        try {
            Replies replies = request(r -> r.requestChannels(0, 20));
            assertEquals(STATUS.ERROR, replies.status());
            assertTrue(replies.data() instanceof MyBaseModel);
        } finally {
            ApiManager.init(server.url());
        }
    }

    @Test
    public void loggedInRequestCarriesAHeaderTheServerAccepts() {
        login();
        assertTrue(UserUtils.isLogin());
        Replies replies = request(r -> r.requestUserInfo());
        assertEquals(STATUS.SUCCESS, replies.status());
        assertEquals("Lin", ((UserInfo) replies.data()).getUser().getName());
    }

    @Test
    public void refreshWithAnUnknownApiKeyDropsTheStoredLogin() {
        login();
        server.sessions.clear();
        // Cleared first so that the assertion after the call shows the refresh set it.
        RefreshTask.refresh = false;
        Replies replies = request(r -> r.requestRefresh());
        assertEquals(STATUS.FAIL, replies.status());
        assertTrue(RefreshTask.refresh);
        assertFalse(UserUtils.isLogin());
    }
}
