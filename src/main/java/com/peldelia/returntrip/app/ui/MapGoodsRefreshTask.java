/*
 * Runnable that runs the goods map activity's nearby goods search whenever a handler executes it.
 */
package com.peldelia.returntrip.app.ui;

class MapGoodsRefreshTask implements  Runnable{

    final  MapGoodsActivity activity;

    MapGoodsRefreshTask(MapGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchNearbyGoods();

    }
}
