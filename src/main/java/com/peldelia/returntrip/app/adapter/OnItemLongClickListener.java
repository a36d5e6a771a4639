package com.peldelia.returntrip.app.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told when a list row is long-pressed, with the row's data and position.
 */
public interface OnItemLongClickListener<T> {
    void onItemLongClick(ViewGroup parent, View view, T data, int position);
}
