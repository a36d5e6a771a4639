/*
 * Opens the photo viewer on the return car's three pictures, with the front, side and back URLs
 * built by ImageUrlUtils.getFullUrl in that order.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.utils.ImageUrlUtils;

import java.util.ArrayList;

class CarBackPhotosListener implements View.OnClickListener {
	final CarDetailBackCarActivity activity;

	CarBackPhotosListener(CarDetailBackCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(ImageUrlUtils.getFullUrl(activity.returnCarModel.getCarFrontUrl()));
		list.add(ImageUrlUtils.getFullUrl(activity.returnCarModel.getCarSideUrl()));
		list.add(ImageUrlUtils.getFullUrl(activity.returnCarModel.getCarBackUrl()));
		// The clicked view picks the start index: frontCarImage gives 0, sideCarImage gives 1 and
		// any other view gives 2, so only the three car images should carry this listener.
		if (v == activity.frontCarImage) {
			activity.showPhotos(list, 0);
		} else if (v == activity.sideCarImage) {
			activity.showPhotos(list, 1);
		} else {
			activity.showPhotos(list, 2);
		}
	}
}
