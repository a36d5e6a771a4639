/*
 * Opens RecommendActivity for the return car's user, passing the user id as "car_id", or sends the
 * user to log in first.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class CarBackRecommendListener implements View.OnClickListener {
	final CarDetailBackCarActivity activity;

	CarBackRecommendListener(CarDetailBackCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only getUserType2() equal to 1 reaches RecommendActivity; any other value, such as 0,
		// opens LoginActivity instead.
		if (1 != AppContext.getInstance().getUserType2()) {
			activity.openActivity(null, LoginActivity.class);
		} else {
			Bundle b = new Bundle();
			b.putString("car_id", activity.returnCarModel.getAppUserId());
			activity.openActivity(b, RecommendActivity.class);
		}
	}
}
