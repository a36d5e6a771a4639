/*
 * Forwards the two SwitchCallback states to the SwitchView, passing 4 for the first state and 1
 * for the second.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class SwitchViewCallback implements SwitchCallback {

	SwitchViewCallback(SwitchView switchView) {
		this.switchView = switchView;
	}

	final SwitchView switchView;

	@Override
	public void onFirstState(View widget) {
		switchView.changeSate(4);
	}

	@Override
	public void onSecondState(View widget) {
		switchView.changeSate(1);
	}
}
