/*
 * Closes any open info window when empty map area is tapped, by hiding the window of each marker
 * in the activity's nearby list.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap.OnMapClickListener;
import com.amap.api.maps2d.model.LatLng;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

class MapClickListener implements OnMapClickListener {

    final NearCarMapPresenter presenter;

    MapClickListener(NearCarMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        for (NearCarSimpleModel nearCar : presenter.activity.nearCarList) {
            // Entries whose marker was swept as stale hold null and are skipped.
            if(nearCar.getMarker() != null){
                nearCar.getMarker().hideInfoWindow();
            }
        }
    }
    
}
