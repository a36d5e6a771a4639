/*
 * Title-bar right-button callback that hands the tap on to CarTransportDetails.onRightAction.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class CancelCallback implements OnRightClickListener {
	final CarTransportDetails details;

	CancelCallback(CarTransportDetails details) {
		this.details = details;
	}

	@Override
	public void onAction() {
		details.onRightAction();
	}
}
