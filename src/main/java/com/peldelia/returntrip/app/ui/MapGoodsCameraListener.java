/*
 * When the goods map stops moving, records the new center on the activity and starts an
 * asynchronous reverse-geocode query for that point. The result goes to whatever listener the
 * activity's geocode search has. Camera moves still in progress are ignored, so each finished
 * gesture sends one query.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap.OnCameraChangeListener;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;

class MapGoodsCameraListener implements OnCameraChangeListener {
    final MapGoodsActivity activity;

    MapGoodsCameraListener(MapGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        activity.centerLat = cameraPosition.target.latitude;
        activity.centerLng = cameraPosition.target.longitude;

        // reverse geocode the new map center
        LatLonPoint latLonPoint = new LatLonPoint(activity.centerLat, activity.centerLng);
        // The query searches 200 meters around the center and passes the coordinate type as a
        // string constant.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        activity.geocodeSearch.getFromLocationAsyn(query);
    }
}
