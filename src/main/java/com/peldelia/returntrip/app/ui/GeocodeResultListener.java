/*
 * Receives both directions of geocoding for SelectAddressActivity. Reverse results arrive after
 * the map stops moving; they split the address into province, city and district fields on the
 * activity and show the remaining street part in the search field. Forward results come from city
 * picks and searches, and they move the camera to the first match.
 */
package com.peldelia.returntrip.app.ui;

import android.text.TextUtils;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.peldelia.returntrip.utils.GeoTextUtils;

class GeocodeResultListener implements OnGeocodeSearchListener {
    final SelectAddressActivity activity;

    GeocodeResultListener(SelectAddressActivity selectAddressActivity) {
        this.activity = selectAddressActivity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On any failed check the activity keeps its previous address fields.
        if (rCode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
            activity.keyword = result.getRegeocodeAddress().getProvince();
            activity.cityName = result.getRegeocodeAddress().getCity();
            // When the city comes back empty, cityName holds the province name instead.
            if (TextUtils.isEmpty(activity.cityName)) {
                activity.cityName = result.getRegeocodeAddress().getProvince();
            }
            activity.searchKeyword = result.getRegeocodeAddress().getDistrict();
            // Removes the exact province+city+district prefix: "PCDRoad 5" with "P", "C", "D"
            // gives "Road 5". The prefix uses the original city, not the fallback.
            activity.detailAddress = result.getRegeocodeAddress().getFormatAddress().replace(result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict(), "");
            activity.address = activity.keyword + activity.cityName + activity.searchKeyword;
            // Setting this text also fires AddressInputWatcher, which requests suggestions for the
            // street part.
            activity.keyWordEdit.setText(activity.detailAddress);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS && result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
            GeocodeAddress address = result.getGeocodeAddressList().get(0);
            // Zoom 14 is fixed, and matches after the first are ignored.
            activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(GeoTextUtils.toLatLng(address.getLatLonPoint()), 14));
        }
    }
}
