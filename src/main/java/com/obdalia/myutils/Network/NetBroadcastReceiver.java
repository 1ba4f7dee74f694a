/*
 * Relays connectivity broadcasts to one static listener, passing the state NetUtil reads at that
 * moment.
 */
package com.obdalia.myutils.Network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener the network kind (NetUtil's NETWORK_*) when connectivity changes.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static, so every receiver instance shares the single listener; setting a new one replaces
     * it.
     */
    private static NetEvevt listener;

    public interface NetEvevt {
        void onNetChange(int netMobile);
    }

    public static void setListener(NetEvevt netEvevt) {
        listener = netEvevt;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null)
            listener.onNetChange(NetUtil.getNetWorkState(context));
    }
}
