/*
 * Receives the PortModel picked in PortPicker, from either a row click or a list item click.
 */
package com.peldelia.returntrip.widget;

import com.peldelia.returntrip.model.other.PortModel;

public interface OnPortSelectedListener {
	void onPortSelected(PortModel port);
}
