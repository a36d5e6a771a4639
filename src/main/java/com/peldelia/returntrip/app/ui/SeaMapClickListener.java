/*
 * Tapping anywhere on the map closes every open info window by walking the activity's nearCarList.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

import java.util.Iterator;

class SeaMapClickListener implements AMap.OnMapClickListener {
    final NearCarMapPresenter3 presenter;

    SeaMapClickListener(NearCarMapPresenter3 nearCarMapPresenter) {
        presenter = nearCarMapPresenter;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // This is the list syncMarkers maintains, so it covers every marker this presenter placed.
        Iterator iterator = presenter.activity.nearCarList.iterator();
        do {
            if(!iterator.hasNext())
                break;
            NearCarSimpleModel nearCarSimpleModel = (NearCarSimpleModel)iterator.next();
            // Models kept after a sync without a marker have none to hide.
            if(nearCarSimpleModel.getMarker() != null)
                nearCarSimpleModel.getMarker().hideInfoWindow();
        } while(true);
    }
}
