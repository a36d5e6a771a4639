/*
 * Tapping the map walks the owner activity's nearCarList and acts on each model's marker.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

// 地图点击事件监听器，隐藏所有信息窗口
class CarMapClickListener implements AMap.OnMapClickListener {
	final NearGoodsMapPresenter owner;

	CarMapClickListener(NearGoodsMapPresenter nearGoodsMapPresenter) {
		owner = nearGoodsMapPresenter;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		for (NearCarSimpleModel nearCar : owner.activity.nearCarList) {
			// A model may hold no marker; those are skipped.
			if (nearCar.getMarker() != null) {
				nearCar.getMarker().hideInfoWindow();
			}
		}
	}
}
