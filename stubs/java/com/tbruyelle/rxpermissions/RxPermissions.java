// Stand-in for RxPermissions of the RxJava 1 era (getInstance; not served): answers whether the
// platform has granted every permission asked for.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import rx.Observable;

public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /**
     * Only checks grants already held, while the library also asks the user for missing ones.
     */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions)
            granted &= context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        return Observable.just(granted);
    }
}
