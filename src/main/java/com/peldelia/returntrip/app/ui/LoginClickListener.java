/*
 * Login button listener for showLoginDialog that opens LoginActivity with no extras.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	final BaseActivity activity;

	LoginClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openActivity(null, LoginActivity.class);
	}
}
