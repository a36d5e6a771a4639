/*
 * Applies a list choice: args[0] indexes both userTypeNames and userTypeCodes, so the two arrays
 * must stay parallel and of equal length.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.callbacks.VarargCallback;

class CountryCodeSelectListener implements VarargCallback<Integer> {
	final RegisterActivity activity;

	CountryCodeSelectListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onReceive(Integer[] args) {
		activity.userTypeView.setText(activity.userTypeNames[args[0]]);
		activity.userTypeCode = activity.userTypeCodes[args[0]];
	}
}
