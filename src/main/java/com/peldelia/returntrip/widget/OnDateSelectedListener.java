/*
 * Receives a picked date. DateTimeConfirmListener passes the summed wheel index, the "date;slot"
 * text and -1.
 */
package com.peldelia.returntrip.widget;

public interface OnDateSelectedListener {
	void onSelected(Object selectedDate, String formattedDate, int slot);
}
