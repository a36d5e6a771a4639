/*
 * Fetches one location for the calling page. It uses the last known GPS fix, then the last network
 * fix, and otherwise requests a single GPS update on the main looper. Each fix is stored in
 * AppConfig, uploaded when getAppUserId2 gives an id, and reverse-geocoded to a city name for the
 * callback. The page passed to startLocation serves as both context and callback, and it is held
 * until stopLocation is called with that same page.
 */
package com.peldelia.returntrip.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;

import java.util.List;
import java.util.Locale;

/**
 * 定位：取设备的一次位置，记下经纬度，登录用户的位置上传服务器（rtls/addRtls），再把城市名交给调用的页面
 */
public class LocationHelper implements LocationListener {

	/**
	 * Lazy singleton with no locking, so use it from one thread.
	 */
	private static LocationHelper instance;
	private LocationResultCallback callback;
	private Context context;

	public static LocationHelper getInstance() {
		if (instance == null)
			instance = new LocationHelper();
		return instance;
	}

	/**
	 * The context must implement LocationResultCallback; it gets the city name, or the error text
	 * when locating fails.
	 */
	public void startLocation(Context context) {
		// The cast sits outside the try, so a page that does not implement the callback throws a
		// ClassCastException back to the caller.
		callback = (LocationResultCallback) context;
		this.context = context;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// A missing location permission throws a SecurityException, which is caught and reported
		// as a failure with its message.
		try {
			Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (last == null)
				last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			// A cached fix is used at once however old it is, and then no fresh update is
			// requested.
			if (last != null)
				onLocationChanged(last);
			else
				manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, Looper.getMainLooper());
		} catch (RuntimeException e) {
			callback.onLocationResult(e.getMessage(), false);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		AppConfig.latitude = location.getLatitude();
		AppConfig.longitude = location.getLongitude();
		String appUserId = AppContext.getInstance().getAppUserId2();
		if (appUserId != null) {
			HttpRequest.getInstance(context).uploadlocation(appUserId, String.valueOf(location.getLatitude()),
					String.valueOf(location.getLongitude()), new CustomAsyncResponehandler());
		}
		String city = "";
		try {
			// The geocoder lookup runs synchronously on the thread that delivers the fix.
			List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(),
					location.getLongitude(), 1);
			// With no locality the city stays "", yet the callback still reports success.
			if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null)
				city = addresses.get(0).getLocality();
		} catch (Exception e) {
			// logError is passed false here, so the error is neither logged nor shown.
			LogUtils.logError("LocationHelper", e.getMessage(), false);
		}
		callback.onLocationResult(city, true);
	}

	/** Cancels a fix still awaited for this page and lets go of it. */
	public void stopLocation(Context context) {
		// A page that did not start the current request cannot cancel it.
		if (this.context != context)
			return;
		((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
		callback = null;
		this.context = null;
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
