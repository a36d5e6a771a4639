/*
 * CounterClickListener calls it after each click with the clamped, non-negative count.
 */
package com.peldelia.returntrip.widget;

public interface OnCountChangedListener {
    public void onCountChanged(int newCount);
}
