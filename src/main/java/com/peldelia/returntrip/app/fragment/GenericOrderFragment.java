/*
 * Order-list fragment that takes its adapter from the caller and fetches nothing itself: loading
 * the first page only resets page to 0, and loading the next page does nothing.
 */
package com.peldelia.returntrip.app.fragment;

import android.annotation.SuppressLint;

import com.peldelia.returntrip.app.adapter.RefreshAdapter;

public class GenericOrderFragment extends OrderListFragment {
    @SuppressLint("ValidFragment")
    public GenericOrderFragment(RefreshAdapter adapter) {
        super(adapter);
    }

    public GenericOrderFragment() {
    }

    @Override
    public void loadFirstPage() {
        page = 0;
    }

    @Override
    public void loadNextPage() {
    }
}
