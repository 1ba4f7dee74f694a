/*
 * Walks the internal and external cache folders recursively, either summing file sizes or deleting
 * their contents.
 */
package com.obdalia.myutils.Utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache folders (internal and external): their size and clearing them.
 */
public class CleanMessageUtil {
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static boolean clearAllCache(Context context) {
        // The non-short-circuit & makes sure the external folder is cleared even when clearing the
        // internal one fails.
        return deleteDir(context.getCacheDir()) & deleteDir(context.getExternalCacheDir());
    }

    /**
     * Empties the folder but leaves the folder itself; a missing folder counts as done, and one
     * failed deletion makes the result false without stopping the rest.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists())
            return true;
        boolean deleted = true;
        File[] children = dir.listFiles();
        if (children != null)
            for (File child : children)
                deleted &= child.isDirectory() ? deleteDir(child) && child.delete() : child.delete();
        return deleted;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists())
            return 0;
        if (!file.isDirectory())
            return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                size += getFolderSize(child);
        return size;
    }

    /**
     * Bytes as B, KB, MB, GB or TB with two decimals: 1536 gives 1.50KB.
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Stops at TB; 5,000,000 bytes divides twice to about 4.768 and prints as 4.77MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
