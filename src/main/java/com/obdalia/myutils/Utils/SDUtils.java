/*
 * Small File helpers: the app folder path, a size that is zero for missing files, and a single
 * delete.
 */
package com.obdalia.myutils.Utils;

import android.content.Context;

import java.io.File;

public class SDUtils {
    /**
     * The app's folder on external storage, or its internal one when there is none.
     */
    public static String getAPPPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getPath();
    }

    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    public static boolean delete(File file) {
        // File.delete removes only files and empty directories.
        return file.delete();
    }
}
