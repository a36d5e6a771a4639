/*
 * Binder that LocationService returns from onBind; it keeps a final reference to that service
 * instance.
 */
package com.peldelia.returntrip.service;

import android.os.Binder;

public class LocationBinder extends Binder{

	final LocationService service;
	String testText = "I'm the test String";
	public LocationBinder(LocationService service) {
		super();
		this.service = service;
	}
	
	

}
