package com.peldelia.returntrip.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.peldelia.returntrip.enums.AppConfig;

/**
 * 定位：高德定位一次，记下经纬度，再把城市名交给调用的页面
 */
public class LocationHelper implements AMapLocationListener {

	private static LocationHelper instance;
	private AMapLocationClient locationClient;
	private LocationResultCallback callback;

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
		callback = (LocationResultCallback) context;
		if (locationClient == null) {
			try {
				// The served AMap location SDK refuses to start until these two are told.
				AMapLocationClient.updatePrivacyShow(context.getApplicationContext(), true, true);
				AMapLocationClient.updatePrivacyAgree(context.getApplicationContext(), true);
				locationClient = new AMapLocationClient(context.getApplicationContext());
			} catch (Exception e) {
				callback.onLocationResult(e.getMessage(), false);
				return;
			}
			AMapLocationClientOption option = new AMapLocationClientOption();
			option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			option.setOnceLocation(true);
			option.setNeedAddress(true);
			locationClient.setLocationOption(option);
			locationClient.setLocationListener(this);
		}
		locationClient.startLocation();
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		locationClient.stopLocation();
		if (location != null && location.getErrorCode() == 0) {
			AppConfig.latitude = location.getLatitude();
			AppConfig.longitude = location.getLongitude();
			callback.onLocationResult(location.getCity(), true);
		} else {
			callback.onLocationResult(location == null ? "定位失败" : location.getErrorInfo(), false);
		}
	}
}
