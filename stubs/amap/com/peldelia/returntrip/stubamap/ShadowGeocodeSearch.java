package com.peldelia.returntrip.stubamap;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for AMap's geocoding web service behind the served SDK's GeocodeSearch (out of reach here), as a Robolectric
 * shadow registered in src/test/resources/robolectric.properties. Answers on the main thread with the SDK's success code:
 * reverse geocoding gives the province, city, district and address of the district whose centre is nearest (Places);
 * geocoding gives the centre of the place that a name means.
 */
@Implements(GeocodeSearch.class)
public class ShadowGeocodeSearch {

	private GeocodeSearch.OnGeocodeSearchListener listener;

	@Implementation
	protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	@Implementation
	protected void getFromLocationAsyn(RegeocodeQuery query) {
		Places.Place place = Places.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude());
		RegeocodeAddress address = new RegeocodeAddress();
		if (place != null) {
			address.setProvince(place.province());
			address.setCity(place.city());
			address.setDistrict(place.district());
			address.setAdCode(String.valueOf(place.code));
			address.setFormatAddress(place.address());
		}
		new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS));
	}

	@Implementation
	protected void getFromLocationNameAsyn(GeocodeQuery query) {
		Places.Place place = Places.named(query.getLocationName());
		List<GeocodeAddress> found = new ArrayList<>();
		if (place != null) {
			GeocodeAddress address = new GeocodeAddress();
			address.setProvince(place.province());
			address.setCity(place.city());
			address.setDistrict(place.district());
			address.setAdcode(String.valueOf(place.code));
			address.setFormatAddress(place.address());
			address.setLatLonPoint(new LatLonPoint(place.located().lat, place.located().lng));
			found.add(address);
		}
		new Handler(Looper.getMainLooper()).post(() -> listener.onGeocodeSearched(new GeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS));
	}
}
