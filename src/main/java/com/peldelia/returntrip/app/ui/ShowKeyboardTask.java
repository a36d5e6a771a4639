/*
 * Task that BaseActivity.showKeyboardDelayed posts to a Handler, so run is called there rather
 * than by a Timer.
 */
package com.peldelia.returntrip.app.ui;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final BaseActivity activity;
	final InputMethodManager inputManager;

	ShowKeyboardTask(BaseActivity activity, InputMethodManager inputManager) {
		this.activity = activity;
		this.inputManager = inputManager;
	}

	@Override
	public void run() {
		// toggleSoftInput flips the keyboard, so it hides the keyboard if it is already showing.
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
