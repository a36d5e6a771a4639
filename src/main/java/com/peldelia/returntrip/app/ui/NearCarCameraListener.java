/*
 * When the map camera stops moving, records the new centre on the activity and starts an
 * asynchronous reverse-geocode lookup for it. Intermediate camera moves are ignored.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap.OnCameraChangeListener;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;

class NearCarCameraListener implements OnCameraChangeListener
{
    final NearCarMapActivity activity;

    NearCarCameraListener(NearCarMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition arg0)
    {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position)
    {
        activity.latitude = position.target.latitude;
        activity.longitude = position.target.longitude;
        LatLonPoint point = new LatLonPoint(activity.latitude, activity.longitude);
        // Searches within 200 metres of the point in the AMap coordinate system; the result comes
        // back through the search object's listener.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");
        activity.geocodeSearch.getFromLocationAsyn(query);
    }
}
