/*
 * Title-bar action on CarTransportDetails that opens ComplaintActivity for the current order, with
 * its waybill number as "action" and "type" set to "1".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.widget.OnRightClickListener;

class ComplaintCallback implements OnRightClickListener {
	final CarTransportDetails details;

	ComplaintCallback(CarTransportDetails details) {
		this.details = details;
	}

	@Override
	public void onAction() {
		Bundle b = new Bundle();
		b.putString("action", details.order.getWaybillNo());
		b.putString("type", "1");
		details.openActivity(b, ComplaintActivity.class);
	}
}
