/*
 * Opens GradeListActivity for the nearby car's user, with the user id as "action" and the title
 * "车主评分".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class NearCarGradeListener implements View.OnClickListener {
	final CardetailNearCarActivity activity;

	NearCarGradeListener(CardetailNearCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		b.putString("action", activity.model.getAppUserId());
		b.putString("title", "车主评分");
		activity.openActivity(b, GradeListActivity.class);
	}
}
