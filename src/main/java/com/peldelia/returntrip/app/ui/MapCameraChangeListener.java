/*
 * Records the map centre when camera movement ends and starts a reverse geocode for it.
 * GeocodeResultListener writes that result into the activity's address fields. Intermediate moves
 * are ignored, so only a settled position triggers a lookup.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;

class MapCameraChangeListener implements OnCameraChangeListener {

    final SelectAddressActivity activity;

    MapCameraChangeListener(SelectAddressActivity selectAddressActivity) {
        this.activity = selectAddressActivity;
    }

    @Override
    public void onCameraChange(CameraPosition arg0) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        activity.latitude = target.latitude;
        activity.longitude = target.longitude;
        LatLonPoint latLngPoint = new LatLonPoint(target.latitude, target.longitude);
        // Searches within 200 metres of the point, treating it as "autonavi" coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLngPoint, 200, "autonavi");
        activity.geocodeSearch.getFromLocationAsyn(query);
    }
}
