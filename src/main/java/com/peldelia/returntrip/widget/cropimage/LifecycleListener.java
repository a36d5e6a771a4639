/*
 * LifecycleActivity invokes these on each registered listener after its own handling, passing
 * itself as the argument.
 */
package com.peldelia.returntrip.widget.cropimage;

public interface LifecycleListener {

    void onCreate(LifecycleActivity activity);

    void onDestroy(LifecycleActivity activity);

    void onStop(LifecycleActivity activity);

    void onStart(LifecycleActivity activity);
}
