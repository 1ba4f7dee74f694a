/*
 * Keeps distinct non-null listeners in the order added and calls each one's onNotifyData with a
 * status, tag and payload.
 */
package com.obdalia.retrofit.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a task's result to each registered observer.
 */
public class Publisher {
    private final List<ObserverListener> observers = new ArrayList<>();

    public void addObserver(ObserverListener observer) {
        if (observer != null && !observers.contains(observer))
            observers.add(observer);
    }

    public void notifyObservers(ObserverListener.STATUS status, String tag, Object data) {
        // Loops over a copy, so a listener may add observers while being notified; the new ones
        // are first told on the next call.
        for (ObserverListener observer : new ArrayList<>(observers))
            observer.onNotifyData(status, tag, data);
    }
}
