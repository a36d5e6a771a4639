/*
 * Callback interface with a single action that takes no arguments and returns nothing.
 */
package com.peldelia.returntrip.widget;

public interface OnActionCallback {
	void onAction();
}
