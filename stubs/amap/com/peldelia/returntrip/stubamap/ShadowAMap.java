package com.peldelia.returntrip.stubamap;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the camera moves of the served AMap 3D map, whose drawing engine does not run under Robolectric and so never
 * reports a move: a Robolectric shadow (registered in src/test/resources/robolectric.properties) that reports each move
 * or animation to the camera change listener as finished at its target, on the main thread, as the map does on a device.
 */
@Implements(AMap.class)
public class ShadowAMap {

	private AMap.OnCameraChangeListener listener;

	@Implementation
	protected void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
		this.listener = listener;
	}

	@Implementation
	protected void moveCamera(CameraUpdate update) {
		CameraPosition to = update.getCameraUpdateFactoryDelegate().cameraPosition;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null && to != null) {
				listener.onCameraChangeFinish(to);
			}
		});
	}

	@Implementation
	protected void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}
}
