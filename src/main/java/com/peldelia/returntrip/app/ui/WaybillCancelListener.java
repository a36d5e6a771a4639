/*
 * Click handler that passes the current order's waybill number to
 * CarTransportDetails.cancelQuotedPrice2.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class WaybillCancelListener implements View.OnClickListener {
	final CarTransportDetails details;

	WaybillCancelListener(CarTransportDetails details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		details.cancelQuotedPrice2(details.order.getWaybillNo());
	}
}
