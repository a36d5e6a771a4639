/*
 * Shows the tapped marker's info window and returns true, which tells the map the event is handled
 * so its default marker behaviour is skipped.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class MarkerClickListener2 implements AMap.OnMarkerClickListener {
    final NearCarMapPresenter2 presenter;
    MarkerClickListener2(NearCarMapPresenter2 p){
        this.presenter =p;
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return true;
    }
}
