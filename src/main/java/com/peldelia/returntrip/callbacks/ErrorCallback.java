package com.peldelia.returntrip.callbacks;

/**
 * Callback with an object, two texts and a number
 */
public interface ErrorCallback {

    void onFailure(Object data, String first, String second, int number);
}
