/*
 * Shared base of the tests. Before each test, setUpApp takes the shared StubServer and the
 * Robolectric application and clears the stored login. waitFor is the one loop that pumps the main
 * looper while worker threads answer: click, request and login all rely on it or on an idle after
 * each action. request sends one call through RequestUtils and hands back a Replies that records
 * what the listener heard; login builds on it to store the seeded user. find and tapRow walk view
 * trees to reach rows and views that have no fixed id.
 */
package com.example.bbxpc.myapplication;

import com.example.bbxpc.myapplication.Utils.RequestUtils;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.obdalia.retrofit.Msg.ObserverListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Base of the tests: the app runs under Robolectric against the server stand-in, which lives once per
 * test run (the runner leaves its package to the JVM's own class loader).
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Extends the default configuration instead of replacing it, so only the stubserver
            // package's class loading changes.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stubserver.").build();
        }
    }

    /** What a listener heard, in order: status, tag, data. */
    public static class Replies implements ObserverListener {
        /**
         * Every notification is appended, and status() and data() read only the newest one; on an
         * empty list both throw IndexOutOfBoundsException.
         */
        public final List<Object[]> list = new ArrayList<>();

        @Override
        public void onNotifyData(STATUS status, String tag, Object data) {
            list.add(new Object[]{status, tag, data});
        }

        public STATUS status() {
            return (STATUS) list.get(list.size() - 1)[0];
        }

        public Object data() {
            return list.get(list.size() - 1)[2];
        }
    }

    protected StubServer server;
    protected MyApplication app;

    @Before
    public void setUpApp() throws IOException {
        server = StubServer.shared();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Each test starts logged out; the ones that need a user call login().
        UserUtils.mLogin = null;
    }

    /** Runs the main thread until the condition holds; replies come from a worker thread. */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is ten seconds of wall-clock time, because replies come from real threads
        // rather than looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            // Each pass runs whatever the worker has posted, then sleeps 5 ms so the worker can
            // make progress.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs work that was posted together with the
        // change that satisfied it.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view; ButterKnife's click listener takes the next tap only after the main thread has run. */
    public static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first shown view under root that matches. */
    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> T find(android.view.View root, java.util.function.Predicate<android.view.View> match) {
        // Only the view's own visibility flag is checked, so a child of a hidden group can still
        // match; the search is pre-order and depth-first, and the first match in child order wins.
        if (root.getVisibility() == android.view.View.VISIBLE && match.test(root))
            return (T) root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), match);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Taps the row of a list that shows the text: the list's child that holds it. */
    public static void tapRow(android.view.ViewGroup list, String text) {
        // A fixed 480 by 1600 layout makes the list create rows; rows that would lie below that
        // height aren't created and can't be found.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        android.view.View row = find(list, v -> v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString()));
        // Climbs from the matching text to the list's direct child, where the row's click listener
        // sits; if no view shows the text, row is null and this throws NullPointerException.
        while (row.getParent() != list)
            row = (android.view.View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Sends one request through RequestUtils with the Application as context and waits for its reply. */
    public Replies request(Consumer<RequestUtils> call) {
        Replies replies = new Replies();
        // Uses the application as the context, so the call needs no activity.
        call.accept(new RequestUtils(app, replies));
        // Returns after the first reply; later replies still land in the same list.
        waitFor(() -> !replies.list.isEmpty());
        return replies;
    }

    /** Logs in the seeded user through the app's own request and store. */
    public void login() {
        // The reply's data is stored through UserUtils.setInfo, which is what UserUtils.getInfo()
        // returns to the tests afterwards; a failed login would end in a ClassCastException here.
        Replies replies = request(r -> r.requestLogin("13800138000", "123456"));
        UserUtils.setInfo((com.example.bbxpc.myapplication.retrofit.model.Login.Login) replies.data());
    }
}
