/*
 * Shows the nearby car model's photo in the photo viewer, after ImageUrlUtils.getFullUrl builds
 * its full URL.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.utils.ImageUrlUtils;

class NearCarPhotoListener implements View.OnClickListener {
	final CardetailNearCarActivity activity;

	NearCarPhotoListener(CardetailNearCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhoto(ImageUrlUtils.getFullUrl(activity.model.getPhoto()));
	}
}
