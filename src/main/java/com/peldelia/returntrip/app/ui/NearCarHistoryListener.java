/*
 * Opens HistoryActivity for the nearby car's user, with the user id under "action" and "type" set
 * to "2".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class NearCarHistoryListener implements View.OnClickListener {
	final CardetailNearCarActivity activity;

	NearCarHistoryListener(CardetailNearCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		b.putString("action", activity.model.getAppUserId());
		b.putString("type", "2");
		activity.openActivity(b, HistoryActivity.class);
	}
}
