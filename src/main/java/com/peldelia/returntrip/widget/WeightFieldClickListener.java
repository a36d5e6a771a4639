/*
 * Tapping the weight row focuses its EditText and puts the cursor after the last character, so
 * typing adds to the current value.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class WeightFieldClickListener implements View.OnClickListener{
	final WeightVolumePopup popup;

	WeightFieldClickListener(WeightVolumePopup weightVolumePopup) {
		this.popup = weightVolumePopup;
	}
	
	@Override
	public void onClick(View v) {
		this.popup.weightEdit.requestFocus();				
		this.popup.weightEdit.setSelection(this.popup.weightEdit.getText().length());	
	}

}
