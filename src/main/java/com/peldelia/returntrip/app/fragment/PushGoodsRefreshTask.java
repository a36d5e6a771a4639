/*
 * PushGoodsFragment posts this 150 ms after setup to start the refresh layout's automatic refresh.
 */
package com.peldelia.returntrip.app.fragment;

class PushGoodsRefreshTask implements Runnable {
    final PushGoodsFragment fragment;

    PushGoodsRefreshTask(PushGoodsFragment pgf) {
        super();
        this.fragment = pgf;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh(true);
    }
}
