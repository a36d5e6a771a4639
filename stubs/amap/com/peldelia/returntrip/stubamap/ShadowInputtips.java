package com.peldelia.returntrip.stubamap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for AMap's input tips web service behind the served SDK's Inputtips (out of reach here), as a Robolectric shadow
 * registered in src/test/resources/robolectric.properties: answers on the main thread, with the SDK's success code, the
 * places of the city table whose names hold the keyword (Places).
 */
@Implements(Inputtips.class)
public class ShadowInputtips {

	private Inputtips.InputtipsListener listener;

	@Implementation
	protected void __constructor__(Context context, Inputtips.InputtipsListener listener) {
		this.listener = listener;
	}

	@Implementation
	protected void requestInputtips(String keyword, String city) {
		List<Tip> tips = new ArrayList<>();
		for (Places.Place place : Places.holding(keyword.trim())) {
			Tip tip = new Tip();
			tip.setName(place.name);
			tip.setDistrict(place.parent == null ? "" : place.parent.address());
			tip.setAdcode(String.valueOf(place.code));
			tip.setPostion(new LatLonPoint(place.located().lat, place.located().lng));
			tips.add(tip);
		}
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS));
	}
}
