/*
 * Tells one build of the app apart from the others by comparing the package name with a fixed id.
 */
package com.example.bbxpc.myapplication.Utils;

import android.content.Context;

public class AppPackageUtils {
    /**
     * Whether this is the FashionWorld build (the one that loads its channels from the server).
     */
    public static boolean isFashionWorld(Context context) {
        // The literal comes first, so a null package name gives false instead of an exception.
        return "com.garvebex.fashionworld".equals(context.getPackageName());
    }
}
