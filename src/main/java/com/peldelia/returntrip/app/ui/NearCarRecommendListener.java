/*
 * Opens RecommendActivity for the nearby car's user, or LoginActivity first when getUserType2() is
 * not 1.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class NearCarRecommendListener implements View.OnClickListener {
	final CardetailNearCarActivity activity;

	NearCarRecommendListener(CardetailNearCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (1 != AppContext.getInstance().getUserType2()) {
			activity.openActivity(null, LoginActivity.class);
		} else {
			Bundle b = new Bundle();
			// Concatenating with "" turns a null user id into the text "null" rather than passing
			// null.
			b.putString("car_id", "" + activity.model.getAppUserId());
			activity.openActivity(b, RecommendActivity.class);
		}
	}
}
