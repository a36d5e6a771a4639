/*
 * Opens an authentication screen from the auth dialog's positive button: type 0 picks
 * AuthentActivity, and any other value picks AuthentShipActivity.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class AuthentClickListener implements View.OnClickListener {
	final BaseActivity activity;
	final int type;

	AuthentClickListener(BaseActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		activity.openActivity(null, type == 0 ? AuthentActivity.class : AuthentShipActivity.class);
	}
}
