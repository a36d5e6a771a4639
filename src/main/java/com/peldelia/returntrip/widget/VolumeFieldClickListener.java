/*
 * Tapping the volume row focuses its EditText and puts the cursor after the last character, so
 * typing adds to the current value.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class VolumeFieldClickListener implements View.OnClickListener{
	final WeightVolumePopup popup;

	VolumeFieldClickListener(WeightVolumePopup weightVolumePopup) {
		this.popup = weightVolumePopup;
	}
	
	@Override
	public void onClick(View v) {
		this.popup.volumeEdit.requestFocus();				
		this.popup.volumeEdit.setSelection(this.popup.volumeEdit.getText().length());	
	}

}
