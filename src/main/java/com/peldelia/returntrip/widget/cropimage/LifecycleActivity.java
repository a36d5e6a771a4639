/*
 * Keeps a list of listeners with no duplicates and passes four activity lifecycle callbacks to
 * them in the order they were added. The base class handles each callback before any listener is
 * called. Listeners get only onCreate, onStart, onStop and onDestroy, so one added after onCreate
 * has run never sees that call.
 */
package com.peldelia.returntrip.widget.cropimage;

import android.os.Bundle;

import com.peldelia.returntrip.app.ui.BaseActivity;

import java.util.ArrayList;

public class LifecycleActivity extends BaseActivity {

    private final ArrayList<LifecycleListener> listeners = new ArrayList<LifecycleListener>();

    /**
     * A listener that is already registered is ignored, because contains compares with equals;
     * without this check a duplicate would receive each callback twice.
     */
    public void addListener(LifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, so listeners see an activity the base class has already set
        // up.
        super.onCreate(savedInstanceState);
        for (LifecycleListener listener : listeners) {
            listener.onCreate(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down before listeners hear of it, so they must not rely on state
        // it releases.
        super.onDestroy();
        for (LifecycleListener listener : listeners) {
            listener.onDestroy(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifecycleListener listener : listeners) {
            listener.onStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifecycleListener listener : listeners) {
            listener.onStop(this);
        }
    }
}
