/*
 * Implements every LifecycleListener callback as an empty method, so a subclass overrides only the
 * callbacks it needs.
 */
package com.peldelia.returntrip.widget.cropimage;

public class LifecycleAdapter implements LifecycleListener {

    @Override
    public void onDestroy(LifecycleActivity activity) {

    }

    @Override
    public void onStop(LifecycleActivity activity) {

    }

    @Override
    public void onStart(LifecycleActivity activity) {

    }

    @Override
    public void onCreate(LifecycleActivity activity) {

    }
}
