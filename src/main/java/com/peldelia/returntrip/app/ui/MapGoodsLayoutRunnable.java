/*
 * Stores half of the map view's pixel diagonal, then searches for nearby goods; for example, a 600
 * by 800 view gives 500.
 */
package com.peldelia.returntrip.app.ui;

class MapGoodsLayoutRunnable implements Runnable {

  final MapGoodsActivity activity;

  MapGoodsLayoutRunnable(MapGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // 取地图对角线长度的一半
    activity.pixelDistance = Math.sqrt(
        Math.pow(activity.mapView.getWidth(), 2)
            + Math.pow(activity.mapView.getHeight(), 2)) / 2;

    activity.searchNearbyGoods();
  }
}
