package com.peldelia.returntrip.widget;

import android.view.View;

/**
 * Called when a two-state widget enters its first or second state.
 */
public interface SwitchCallback {
	void onFirstState(View widget);
	
	void onSecondState(View widget);
}
