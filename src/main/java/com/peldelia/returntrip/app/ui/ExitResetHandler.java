/*
 * Clears AppConfig.locationReady when BaseActivity's two-second delayed message arrives, so the
 * next back press on NewMainActivity prompts again.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Handler;
import android.os.Message;

import com.peldelia.returntrip.enums.AppConfig;

class ExitResetHandler extends Handler {
	final BaseActivity activity;

	ExitResetHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		AppConfig.locationReady = false;
	}
}
