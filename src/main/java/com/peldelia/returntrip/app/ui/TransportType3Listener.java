/*
 * Forwards a click to CarTransportDetails.onActionSelected with position 3 and the order's waybill
 * number.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class TransportType3Listener implements View.OnClickListener {
	final CarTransportDetails details;

	TransportType3Listener(CarTransportDetails details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		details.onActionSelected(3, details.order.getWaybillNo());
	}
}
