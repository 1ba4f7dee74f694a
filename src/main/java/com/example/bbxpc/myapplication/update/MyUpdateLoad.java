/*
 * Runs the download on a plain background Thread with OkHttp and streams it to a file under
 * SDUtils.getAPPPath. Each progress step, the final install Intent and any failure are posted to a
 * main-looper Handler, because the dialog and the toast may only be touched on the main thread.
 */
package com.example.bbxpc.myapplication.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.obdalia.mydialog.widget.update.MyUpdateDailog;
import com.obdalia.myutils.Utils.SDUtils;
import com.obdalia.myutils.Utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new version's .apk with a progress dialog (not cancelable when the update is forced),
 * then hands it to the installer.
 */
public class MyUpdateLoad {
    public enum UpdateType {
        TYPE_QIDONG
    }

    private MyUpdateDailog dialog;

    public MyUpdateDailog getDialog() {
        return dialog;
    }

    public void downloadApk(final Context context, boolean force, UpdateType type, final String url, String version) {
        dialog = new MyUpdateDailog(context);
        dialog.setCancelable(!force);
        dialog.show();
        // The file name carries the version, so version 2.1 writes fashionworld-2.1.apk, and a
        // rerun for the same version truncates and rewrites that file.
        final File apk = new File(SDUtils.getAPPPath(context), "fashionworld-" + version + ".apk");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // try-with-resources closes the file, the body stream and the response even when an
            // exception ends the download.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(apk)) {
                // A non-2xx status is turned into an IOException so it takes the same catch path
                // as a network error.
                if (!response.isSuccessful())
                    throw new java.io.IOException("HTTP " + response.code());
                // contentLength is -1 when the server sends no length, which the progress formula
                // below treats as unknown.
                long total = response.body().contentLength(), done = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Integer percent: 3,000,000 of 12,000,000 bytes gives 25. With no known total
                    // it stays 0 until the final post sets 100.
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // progress is a new final local for each chunk, so each posted Runnable shows
                    // its own chunk's value.
                    main.post(() -> dialog.setProgress(progress));
                }
                // Posted to the same Handler after every progress post, so the main looper runs it
                // last and the bar reaches 100 before the installer opens.
                main.post(() -> {
                    dialog.setProgress(100);
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity Context.
                    context.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                });
            } catch (Exception e) {
                // Any exception, including an error status, shows one toast and closes the dialog.
                main.post(() -> {
                    ToastUtil.showToast(context, "下载失败");
                    dialog.dismiss();
                });
            }
        }).start();
    }
}
