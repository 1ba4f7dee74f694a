/*
 * One shared instance installs itself as the default handler, keeps the handler it replaced, and
 * passes every uncaught exception on to it after logging.
 */
package com.obdalia.myutils.Utils;

import android.content.Context;
import android.util.Log;

/**
 * Writes an uncaught exception's stack trace into the log, then lets the previous handler end the
 * process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Calling init again does not save this handler as its own predecessor, which would make
        // uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.d("crash", Log.getStackTraceString(ex));
        if (defaultHandler != null)
            defaultHandler.uncaughtException(thread, ex);
    }
}
