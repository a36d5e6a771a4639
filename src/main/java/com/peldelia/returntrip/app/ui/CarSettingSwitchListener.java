package com.peldelia.returntrip.app.ui;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.peldelia.returntrip.utils.UserPrefs;
import com.peldelia.returntrip.widget.SwitchCallback;

class CarSettingSwitchListener implements SwitchCallback {
	final CarSettingActivity activity;

	CarSettingSwitchListener(CarSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFirstState(View view) {
		// The first switch state turns push messages on and the second turns them off, stored in
		// UserPrefs and passed on to JPush.
		UserPrefs.getInstance(activity).setPushMessage(true);
		JPushInterface.resumePush(activity.getApplicationContext());
	}

	@Override
	public void onSecondState(View view) {
		UserPrefs.getInstance(activity).setPushMessage(false);
		JPushInterface.stopPush(activity.getApplicationContext());
	}
}
