/*
 * Supplies the map's location layer with a fixed point from AppConfig rather than a live fix.
 * activate reports that point once and animates the camera to it, and deactivate has nothing to
 * stop.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.model.LatLng;
import com.peldelia.returntrip.enums.AppConfig;

class NearCarLocationSource implements LocationSource
{
    final NearCarMapActivity activity;

    NearCarLocationSource(NearCarMapActivity activity)
    {
        this.activity = activity;
    }

    //激活定位
    @Override
    public void activate(OnLocationChangedListener arg0)
    {
        AMapLocation aLocation = new AMapLocation("");
        aLocation.setLatitude(AppConfig.latitude);
        aLocation.setLongitude(AppConfig.longitude);
        arg0.onLocationChanged(aLocation);
        // The camera moves only after the position is reported, and both steps use the same
        // AppConfig coordinates.
        activity.aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(AppConfig.latitude, AppConfig.longitude)));
    }

    //停止定位
    @Override
    public void deactivate()
    {
    }
}
