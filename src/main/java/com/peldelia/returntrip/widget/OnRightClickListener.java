/*
 * Action called by the title bar's right, second and third click listeners.
 */
package com.peldelia.returntrip.widget;

public interface OnRightClickListener {
	void onAction();
}
