/*
 * Opens the info window of a tapped marker and returns true so the map skips its default
 * marker-click behaviour.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class SeaMarkerClickListener implements AMap.OnMarkerClickListener {
	final NearCarMapPresenter3 presenter;

	SeaMarkerClickListener(NearCarMapPresenter3 nearCarMapPresenter) {
		presenter = nearCarMapPresenter;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		marker.showInfoWindow();
		return true;
	}
}
