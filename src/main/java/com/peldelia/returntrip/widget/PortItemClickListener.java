/*
 * ListView item-click handler that passes the clicked item to PortPicker's callback when one is
 * set. It does not close the popup.
 */
package com.peldelia.returntrip.widget;

import android.view.View;
import android.widget.AdapterView;

class PortItemClickListener implements AdapterView.OnItemClickListener {

	PortItemClickListener(PortPicker portPicker) {
		this.portPicker = portPicker;
	}

	final PortPicker portPicker;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (portPicker.callback != null) {
			// Going through the parent rather than the adapter takes account of the search header
			// row that PortPicker adds above the ports.
			portPicker.callback.onPortSelected((com.peldelia.returntrip.model.other.PortModel) parent.getItemAtPosition(position));
		}

	}
}
