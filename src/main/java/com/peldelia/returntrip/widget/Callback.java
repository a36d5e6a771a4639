/*
 * Single-method callback that hands one value of type T back; TypeSelectPopup delivers the chosen
 * DictModel through it.
 */
package com.peldelia.returntrip.widget;

public interface Callback<T> {
    public void onBack(T t);
}
