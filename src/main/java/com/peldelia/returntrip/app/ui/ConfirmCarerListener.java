/*
 * Opens ConfirmCarerActivity with the screen's model serialized under "data" and waits for a
 * result.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ConfirmCarerListener implements View.OnClickListener {
	final CardetailNearCarActivity activity;

	ConfirmCarerListener(CardetailNearCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ConfirmCarerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", activity.model);
		intent.putExtras(bundle);
		// The result comes back to the activity's onActivityResult with request code 100.
		activity.startActivityForResult(intent, 100);
	}
}
