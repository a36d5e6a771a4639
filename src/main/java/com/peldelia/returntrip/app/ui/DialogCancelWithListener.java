/*
 * Negative button listener for showConfirmDialogWithListener; its click does nothing itself.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class DialogCancelWithListener implements View.OnClickListener {
	final BaseActivity activity;

	DialogCancelWithListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
