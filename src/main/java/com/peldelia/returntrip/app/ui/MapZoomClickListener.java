/*
 * Handles the locate and zoom buttons: locate recentres the camera on the stored AppConfig
 * position, and the zoom buttons step zoom within 4 to 18, disabling a button at its limit and
 * re-enabling the other.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.enums.AppConfig;

class MapZoomClickListener implements View.OnClickListener {
	final NearCarMapActivity activity;

	MapZoomClickListener(NearCarMapActivity nearCarMapActivity) {
		activity = nearCarMapActivity;
	}

	@Override
	public void onClick(View view) {
		if (view == activity.btnLocation) {
			activity.aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(AppConfig.latitude,
					AppConfig.longitude)));
		} else if (view == activity.btnZoomIn) {
			float zoomValue = activity.aMap.getCameraPosition().zoom;
			// The check uses the zoom before stepping, so at 17 one more zoom-in is allowed; at 18
			// or above a toast shows and zoom-in is disabled.
			if (zoomValue < 18F) {
				activity.aMap.moveCamera(CameraUpdateFactory.zoomIn());
				activity.btnZoomOut.setEnabled(true);
			} else {
				activity.showToast(activity.getString(R.string.map_zoomInMax));
				activity.btnZoomIn.setEnabled(false);
			}
		} else if (view == activity.btnZoomOut) {
			float zoomValue = activity.aMap.getCameraPosition().zoom;
			if (zoomValue > 4F) {
				activity.aMap.moveCamera(CameraUpdateFactory.zoomOut());
				activity.btnZoomIn.setEnabled(true);
			} else {
				activity.btnZoomOut.setEnabled(false);
				activity.showToast(activity.getString(R.string.map_zoomOutMax));
			}
		}

	}
}
