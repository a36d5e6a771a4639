/*
 * Opens GradeListActivity for the loaded return car's user, passing the user id as "action", the
 * title "车主评分" and identity "car".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class CarBackGradeListener implements View.OnClickListener {
	final CarDetailBackCarActivity activity;

	CarBackGradeListener(CarDetailBackCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		b.putString("action", activity.returnCarModel.getAppUserId());
		b.putString("title", "车主评分");
		b.putString("identity", "car");
		activity.openActivity(b, GradeListActivity.class);
	}
}
