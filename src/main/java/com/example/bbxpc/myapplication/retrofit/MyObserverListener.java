/*
 * App-level name for the library ObserverListener that adds no methods.
 */
package com.example.bbxpc.myapplication.retrofit;

import com.obdalia.retrofit.Msg.ObserverListener;

public interface MyObserverListener extends ObserverListener {
}
