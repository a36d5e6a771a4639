/*
 * Cancel button listener for showLoginDialog; its click does nothing itself.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class LoginCancelListener implements View.OnClickListener {
	final BaseActivity activity;

	LoginCancelListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
