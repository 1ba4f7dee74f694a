/*
 * Walks the app's screens from the launcher. Each round builds the activity the current intent
 * names, using that intent, and idles the main looper until the app starts another activity or
 * about ten seconds of looper time pass. It then prints the screen and follows the new intent. The
 * walk ends after 20 screens, when nothing new is started, or when the named class can't be
 * loaded.
 */
package com.example.bbxpc.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): opens the launcher the manifest names, lets the app's own
 * navigation run against the server stand-in, and prints each screen that shows with its visible
 * texts; with -Drobolectric.graphicsMode=NATIVE it also draws the last one to target/screen.png.
 * Not a test: its name keeps it out of the test run.
 */
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        System.out.println("Application " + app.getClass().getName() + " started; server " + server.url());
        // When the package declares no launcher activity, this is null and the loop never runs, so
        // nothing is printed.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The 20-round cap ends the walk even if two screens keep starting each other.
        for (int round = 0; round < 20 && intent != null; round++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> screen;
            try {
                screen = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Next screen " + name + " is not in the build yet; the start stops here.");
                break;
            }
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Each poll advances the looper by 100 ms and also sleeps 20 ms of real time so
            // worker-thread replies can post. When nothing starts within 100 polls, intent is left
            // null and the outer loop stops.
            for (int i = 0; i < 100 && (intent = shadowOf(app).getNextStartedActivity()) == null; i++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            System.out.println("Screen " + name + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
        }
        // Drawing gives real pixels only in NATIVE graphics mode, so the picture is written only
        // then, and only of the last screen.
        if (activity != null && "NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/screen.png");
        }
    }

    /**
     * Prints the non-empty text of every visible TextView, depth first; a view that isn't VISIBLE
     * is skipped with its whole subtree. The indent is passed down unchanged, so the output is
     * flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
    }
}
