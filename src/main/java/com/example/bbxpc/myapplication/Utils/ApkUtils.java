/*
 * Reports whether the device's PackageManager knows a package name, returning false for a null or
 * empty name and when the lookup fails.
 */
package com.example.bbxpc.myapplication.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkUtils {
    /**
     * 检查是否安装app
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // The returned ApplicationInfo is discarded; a thrown NameNotFoundException is the
            // only way to get a negative answer.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
