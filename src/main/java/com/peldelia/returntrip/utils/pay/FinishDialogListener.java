/*
 * Dialog button listener that finishes the H5PayDemoActivity it was built with, whichever button
 * was pressed.
 */
package com.peldelia.returntrip.utils.pay;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener{
	final H5PayDemoActivity activity;
	FinishDialogListener(H5PayDemoActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
