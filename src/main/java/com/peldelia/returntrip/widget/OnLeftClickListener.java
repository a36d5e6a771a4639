/*
 * Action for a title bar's left button, called by TitleBarLeftClickListener when the button is
 * clicked.
 */
package com.peldelia.returntrip.widget;

public interface OnLeftClickListener {
	void onAction();
}
