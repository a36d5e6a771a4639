/*
 * Lets ProcessGoodsAdapter ask its fragment to reload; the adapter's refresh callback calls the
 * fragment's refreshData.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.app.adapter.ProcessGoodsAdapter.RefreshListener;

final class ProcessGoodsRefreshListener implements RefreshListener {
    ProcessGoodsRefreshListener(ProcessGoodsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void refresh() {
        owner.refreshData();
    }

    final ProcessGoodsFragment owner;
}
