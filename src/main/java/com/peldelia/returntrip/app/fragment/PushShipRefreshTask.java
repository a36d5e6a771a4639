/*
 * PushShipGoodsFragment posts this 150 ms after setup to start the refresh layout's automatic
 * refresh.
 */
package com.peldelia.returntrip.app.fragment;

class PushShipRefreshTask implements Runnable {
    final PushShipGoodsFragment fragment;

    PushShipRefreshTask(PushShipGoodsFragment psgf) {
        super();
        this.fragment = psgf;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh(true);
    }
}
