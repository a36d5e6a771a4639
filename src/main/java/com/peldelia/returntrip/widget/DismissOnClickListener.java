/*
 * Wraps a click listener so that the wrapped action runs first and the CustomAlertDialog's dialog
 * is dismissed afterwards.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {

	DismissOnClickListener(CustomAlertDialog customAlertDialog, View.OnClickListener onclickListener) {
		this.dialog = customAlertDialog;
		this.listener = onclickListener;
	}

	final CustomAlertDialog dialog;
	final View.OnClickListener listener;

	@Override
	public void onClick(View v) {
		// If the wrapped listener throws, the dismiss call below is never reached.
		listener.onClick(v);
		dialog.dialog.dismiss();
	}
}
