/*
 * Shows the tapped marker's info window and returns true, which marks the click as consumed so the
 * map's default marker handling does not run.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class MapGoodsMarkerClickListener implements AMap.OnMarkerClickListener {

  final MapGoodsActivity activity;

  MapGoodsMarkerClickListener(MapGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    marker.showInfoWindow();
    return true;
  }
}
