/*
 * Runnable that stores half of the map view's diagonal in pixels on the activity, then starts the
 * nearby goods search.
 */
package com.peldelia.returntrip.app.ui;

class MapShipMeasureTask  implements  Runnable{

    final MapShipGoodsActivity activity;

    MapShipMeasureTask(MapShipGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // half of the map view's diagonal, in pixels
        activity.pixelDistance = Math.sqrt(Math.pow(activity.mapView.getWidth(), 2) + Math.pow(activity.mapView.getHeight(), 2)) / 2;

        activity.searchNearbyGoods();
    }
}
