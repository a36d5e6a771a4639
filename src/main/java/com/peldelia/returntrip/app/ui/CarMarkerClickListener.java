/*
 * Shows the info window of a tapped marker.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

// 标记点击事件监听器，点击时显示信息窗口
class CarMarkerClickListener implements AMap.OnMarkerClickListener {
	final NearGoodsMapPresenter owner;

	CarMarkerClickListener(NearGoodsMapPresenter nearGoodsMapPresenter) {
		owner = nearGoodsMapPresenter;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		marker.showInfoWindow();
		// Returning true consumes the tap, so the map skips its default marker-click behaviour.
		return true;
	}
}
