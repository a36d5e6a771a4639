/*
 * Opens the photo viewer on the nearby car's front, side and back pictures, in that order, each
 * turned into a full URL.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.utils.ImageUrlUtils;

import java.util.ArrayList;

class NearCarPhotosListener implements View.OnClickListener {
	final CardetailNearCarActivity activity;

	NearCarPhotosListener(CardetailNearCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(ImageUrlUtils.getFullUrl(activity.model.getCarFrontUrl()));
		list.add(ImageUrlUtils.getFullUrl(activity.model.getCarSideUrl()));
		list.add(ImageUrlUtils.getFullUrl(activity.model.getCarBackUrl()));
		// ivFrontCar starts at index 0, ivSideCar at 1 and any other clicked view at 2.
		if (v == activity.ivFrontCar) {
			activity.showPhotos(list, 0);
		} else if (v == activity.ivSideCar) {
			activity.showPhotos(list, 1);
		} else {
			activity.showPhotos(list, 2);
		}
	}
}
