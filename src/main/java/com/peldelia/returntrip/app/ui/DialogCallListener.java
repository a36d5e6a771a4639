/*
 * Positive-button handler for showConfirmDialog that either places a phone call or reports the
 * chosen position back to the activity.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialogCallListener implements View.OnClickListener {
	final BaseActivity activity;
	final int position;
	final String param;

	DialogCallListener(BaseActivity activity, int position, String param) {
		this.activity = activity;
		this.position = position;
		this.param = param;
	}

	@Override
	public void onClick(View v) {
		// Position 1 dials param at once; ACTION_CALL needs the CALL_PHONE permission, or
		// startActivity throws SecurityException.
		if (position == 1) {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + param));
			activity.startActivity(intent);
		} else {
			activity.onActionSelected(position, param);
		}
	}
}
