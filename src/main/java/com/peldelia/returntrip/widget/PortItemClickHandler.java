/*
 * Row click handler created by PortAdapter. It reports the bound port to PortPicker's callback and
 * then dismisses the picker's popup.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

import com.peldelia.returntrip.model.other.PortModel;

class PortItemClickHandler implements View.OnClickListener {

	PortItemClickHandler(PortAdapter portAdapter, PortModel port) {
		this.adapter = portAdapter;
		this.port = port;
	}

	final PortAdapter adapter;
	final PortModel port;

	@Override
	public void onClick(View v) {
		// There is no null check here, so the PortPicker must be built with a non-null callback.
		adapter.portPicker.callback.onPortSelected(port);
		adapter.portPicker.popupWindow.dismiss();
	}
}
