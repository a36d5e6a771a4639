/*
 * Forwards a click to CarTransportDetails.onActionSelected with position 4 and the order's waybill
 * number.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class TransportType4Listener implements View.OnClickListener {
	final CarTransportDetails details;

	TransportType4Listener(CarTransportDetails details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		details.onActionSelected(4, details.order.getWaybillNo());
	}
}
