/*
 * Negative button listener for showDialogWithListener; its click does nothing itself.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class DialogNeutralListener implements View.OnClickListener {
	final BaseActivity activity;

	DialogNeutralListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
