/*
 * Reads the device model, the package name and the version name.
 */
package com.obdalia.myutils.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class SystemUtil {
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for an unknown version, returned when the package manager
            // cannot find this package.
            return "";
        }
    }
}
