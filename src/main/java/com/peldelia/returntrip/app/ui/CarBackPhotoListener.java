/*
 * Shows returnCarModel's photo in the photo viewer, after ImageUrlUtils.getFullUrl builds its full
 * URL.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.utils.ImageUrlUtils;

class CarBackPhotoListener implements View.OnClickListener {
	final CarDetailBackCarActivity activity;

	CarBackPhotoListener(CarDetailBackCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhoto(ImageUrlUtils.getFullUrl(activity.returnCarModel.getPhoto()));
	}
}
