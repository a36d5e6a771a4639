/*
 * Shows a marker's info window when the marker is tapped.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.model.Marker;

class MarkerClickListener implements OnMarkerClickListener {

    final NearCarMapPresenter presenter;

    MarkerClickListener(NearCarMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning true consumes the tap, so the map's own marker handling does not run.
        return true;
    }
    
}
