/*
 * Click listener for CarTransportDetails whose click does nothing.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
	final CarTransportDetails details;

	NoopClickListener(CarTransportDetails details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
	}
}
