/*
 * Handles the port list response requested in PortPicker.setupPopup. On a successful status it
 * parses the result into PortModel objects and stores them as the picker's portList. It then sorts
 * that list in place with the picker's comparator and gives the same list to the adapter.
 */
package com.peldelia.returntrip.widget;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.Collections;

class PortListResponseHandler extends CustomAsyncResponehandler {

	PortListResponseHandler(PortPicker portPicker) {
		this.portPicker = portPicker;
	}

	final PortPicker portPicker;

	/**
	 * The body is empty, so on failure portList stays null and the list shows no rows.
	 */
	@Override
	public void onFailure(Throwable error, String msg) {

	}

	@Override
	public void onSuccess(ResponeModel responseObject) {
		if (responseObject.isStatus()) {
			portPicker.portList = JsonUtils.parseArray(responseObject.getResultData(), PortModel.class);
			// The sort must come before setPorts, because the adapter's letter headers depend on
			// neighbouring rows sharing a letter.
			Collections.sort(portPicker.portList, portPicker.comparator);
			this.portPicker.adapter.setPorts(portPicker.portList);
		}
	}
}
