/*
 * Negative button listener for showConfirmDialog; its click does nothing itself.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final BaseActivity activity;

	DialogCancelListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
