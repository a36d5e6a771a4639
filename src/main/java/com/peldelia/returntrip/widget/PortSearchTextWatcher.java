package com.peldelia.returntrip.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Filters the port list of a PortPicker as the search text changes.
 */
class PortSearchTextWatcher implements TextWatcher {

	final PortPicker picker;
	final EditText searchText;

	PortSearchTextWatcher(PortPicker picker, EditText searchText) {
		this.picker = picker;
		this.searchText = searchText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Until the port list has arrived there is nothing to filter.
		if (picker.portList != null) {
			picker.adapter.setPorts(picker.filterPorts(searchText.getText().toString()));
		}
	}
}
