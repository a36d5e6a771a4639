/*
 * Wraps the caller's listener for showDialogWithListener's positive button and passes each click
 * straight on to it.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class DelegatingClickListener implements View.OnClickListener {
	final BaseActivity activity;
	final View.OnClickListener listener;

	DelegatingClickListener(BaseActivity activity, View.OnClickListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
}
