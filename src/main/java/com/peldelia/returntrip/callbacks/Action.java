package com.peldelia.returntrip.callbacks;

/**
 * Called when an action is done
 */
public interface Action {

    void onComplete();
}
