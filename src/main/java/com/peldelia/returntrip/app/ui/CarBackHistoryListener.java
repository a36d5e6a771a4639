/*
 * Opens HistoryActivity for the loaded return car's user, with the user id under "action" and
 * "type" set to "2".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class CarBackHistoryListener implements View.OnClickListener {
	final CarDetailBackCarActivity activity;

	CarBackHistoryListener(CarDetailBackCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		b.putString("action", activity.returnCarModel.getAppUserId());
		b.putString("type", "2");
		activity.openActivity(b, HistoryActivity.class);
	}
}
