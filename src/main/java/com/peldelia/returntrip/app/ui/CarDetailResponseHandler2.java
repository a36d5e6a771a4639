/*
 * Receives goods details fetched when a marker's info window is first opened, caches them on the
 * marker's model and fills the view already returned to the map.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

class CarDetailResponseHandler2 extends CustomAsyncResponehandler {
	final CarInfoWindowAdapter2 owner;
	final NearCarSimpleModel nearCar;
	final View infoView;
	final double distance;

	CarDetailResponseHandler2(CarInfoWindowAdapter2 adapter, NearCarSimpleModel nearCarSimpleModel,
			View infoWindowsView, double distanceD) {
		owner = adapter;
		nearCar = nearCarSimpleModel;
		infoView = infoWindowsView;
		distance = distanceD;
	}

	/**
	 * Failures are ignored, so the window keeps its unfilled layout and, with nothing cached, the
	 * next opening requests again.
	 */
	@Override
	public void onFailure(Throwable error, String msg) {
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		if (responeModel.isStatus()) {
			GoodsDetailsModel goods = (GoodsDetailsModel) responeModel
					.getResultObject();
			// A false status or null result leaves the model uncached.
			if (goods != null) {
				nearCar.setGoodsDetailsModel(goods);
				owner.fillInfoWindow(infoView, goods, distance);
			}
		}
	}
}
