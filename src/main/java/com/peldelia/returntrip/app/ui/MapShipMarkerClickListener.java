/*
 * Shows the tapped marker's info window. That is where goods details are loaded or taken from
 * cache.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.model.Marker;

class MapShipMarkerClickListener implements OnMarkerClickListener {
    final MapShipGoodsActivity activity;

    MapShipMarkerClickListener(MapShipGoodsActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning true consumes the click, so the map skips its default marker handling.
        return true;
    }
}
