package com.example.app.myapplication.Activity.Base;

import android.support.v4.app.Fragment;

import com.obdalia.retrofit.Msg.ObserverListener;

/**
 * Base of the app's pages; replies to their requests come to onNotifyData.
 */
public abstract class MyFragment extends Fragment implements ObserverListener {
    @Override
    public void onNotifyData(ObserverListener.STATUS status, String tag, Object data) {
    }
}
