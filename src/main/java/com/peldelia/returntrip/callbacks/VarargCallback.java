package com.peldelia.returntrip.callbacks;

/**
 * Callback that receives any number of values
 */
public interface VarargCallback<T> {

    void onReceive(T... values);
}
