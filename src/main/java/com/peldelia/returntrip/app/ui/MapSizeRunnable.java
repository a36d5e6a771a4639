/*
 * Sets the activity's zoomLevel to half the map view's diagonal in pixels, then refreshes; e.g.
 * 1080 by 1920 gives about 1101.4.
 */
package com.peldelia.returntrip.app.ui;

class MapSizeRunnable implements Runnable {
	final NearCarMapActivity activity;

	MapSizeRunnable(NearCarMapActivity nearCarMapActivity) {
		activity = nearCarMapActivity;
	}

	@Override
	public void run() {
		// Both sizes are 0 before the view is laid out, which yields a zoomLevel of 0.
		int mapWidth = activity.mapView.getWidth();
		int mapHeight = activity.mapView.getHeight();

		double z0 = Math.pow(mapWidth, 2);
		double z1 = Math.pow(mapHeight, 2);
		double zoomSize = Math.sqrt(z0 + z1);

		activity.zoomLevel = zoomSize / 2D;
		activity.refreshData();
	}
}
