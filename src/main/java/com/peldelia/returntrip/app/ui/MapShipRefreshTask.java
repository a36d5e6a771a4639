/*
 * Runnable that runs the ship goods map activity's nearby goods search whenever a handler executes
 * it.
 */
package com.peldelia.returntrip.app.ui;

class MapShipRefreshTask  implements  Runnable{

    final  MapShipGoodsActivity activity;

    MapShipRefreshTask(MapShipGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchNearbyGoods();

    }
}
