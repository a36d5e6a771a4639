/*
 * Returns the typed remarks under the "remarks" extra with result code 1, not RESULT_OK, then
 * closes RemarksActivity; callers must check for 1.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.view.View;

class RemarksConfirmClickListener implements View.OnClickListener {
	final RemarksActivity activity;

	RemarksConfirmClickListener(RemarksActivity remarksActivity) {
		this.activity = remarksActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("remarks", activity.remarksEdit.getText().toString());
		activity.setResult(1, intent);
		activity.finish();
	}
}
