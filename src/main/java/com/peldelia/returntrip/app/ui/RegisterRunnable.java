/*
 * Shows RegisterActivity's identity dialog when run, so the display can be posted to a queue.
 */
package com.peldelia.returntrip.app.ui;

class RegisterRunnable implements Runnable {
	final RegisterActivity activity;

	RegisterRunnable(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void run() {
		activity.identityDialog.show();
	}
}
