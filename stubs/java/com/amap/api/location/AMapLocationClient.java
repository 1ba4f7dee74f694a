// Stand-in for the AMap location SDK's client. The fix comes from the settings (system properties)
// amap.province and amap.city; without them the client answers error code 12 (no location
// permission or service), as the SDK does. The answer is posted to the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Options are ignored here; the SDK applies them, such as locating only once.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        if (destroyed)
            throw new IllegalStateException("client destroyed");
        final String province = System.getProperty("amap.province");
        final String city = System.getProperty("amap.city");
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(province != null
                ? new AMapLocation(0, province, city) : new AMapLocation(12, null, null)));
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
