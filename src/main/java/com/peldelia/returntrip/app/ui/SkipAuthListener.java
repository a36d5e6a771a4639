/*
 * Negative button listener for showAuthDialog; its click does nothing itself.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class SkipAuthListener implements View.OnClickListener {
	final BaseActivity activity;

	SkipAuthListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
