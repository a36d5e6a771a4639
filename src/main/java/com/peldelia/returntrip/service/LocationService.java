/*
 * Bindable and startable service that logs each lifecycle callback under one tag and calls
 * initLocation from onCreate. onBind always hands out the single LocationBinder created with the
 * service, so every binding client receives the same binder.
 */
package com.peldelia.returntrip.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class LocationService extends Service{

	private final IBinder binder = new LocationBinder(this);

	private void initLocation(){

	}
	@Override
	public IBinder onBind(Intent arg0) {
		Log.v("TAG", "onBind");
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.v("TAG", "oncreate");
		initLocation();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("TAG", "onDestroy");
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v("TAG", "onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}
	

}
