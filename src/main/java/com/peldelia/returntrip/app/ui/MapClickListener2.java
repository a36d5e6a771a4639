/*
 * Hides every open info window when the map background is tapped, by walking the activity's nearby
 * list.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

class MapClickListener2 implements AMap.OnMapClickListener {
    final NearCarMapPresenter2 presenter;
    MapClickListener2(NearCarMapPresenter2 p){
        this.presenter =p;
    }
    @Override
    public void onMapClick(LatLng latLng) {
        for (NearCarSimpleModel Winddow : presenter.activity.nearCarList) {
            // Items whose marker was removed as stale stay in the list while they hold details, so
            // the marker can be null here.
            if (Winddow.getMarker() != null) {
                Marker mar = Winddow.getMarker();
                mar.hideInfoWindow();
            }
        }
    }
}
