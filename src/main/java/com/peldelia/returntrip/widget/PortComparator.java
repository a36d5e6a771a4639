/*
 * Orders ports with the harbour named "temporary dock" first, then by first letter ignoring case.
 * Ports with the same letter compare as equal, and Collections.sort, being stable, keeps their
 * input order.
 */
package com.peldelia.returntrip.widget;

import com.peldelia.returntrip.model.other.PortModel;

import java.util.Comparator;

class PortComparator implements Comparator<PortModel> {

	PortComparator(PortPicker portPicker) {
		this.portPicker = portPicker;
	}

	final PortPicker portPicker;

	@Override
	public int compare(PortModel lhs, PortModel rhs) {
		if ("临时码头".equals(lhs.getHarbourName()))
			return -1;
		else if ("临时码头".equals(rhs.getHarbourName()))
			return 1;
		else
			return lhs.getFirstLetter().compareToIgnoreCase(rhs.getFirstLetter());
	}
}
