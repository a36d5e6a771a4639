/*
 * Receives reverse-geocode results for the goods map center. It schedules a nearby goods search
 * and shows the resolved address with its province and city prefix removed. Forward geocode
 * results are ignored.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;

class MapGoodsGeocodeListener implements OnGeocodeSearchListener {
    final MapGoodsActivity activity;

    MapGoodsGeocodeListener(MapGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Removing and then posting debounces the search: each result pushes it one second later,
        // so quick successive results run it once. This happens before the success check, so a
        // failed lookup still schedules the search.
        activity.handler.removeCallbacks(activity.refreshRunnable);
        activity.handler.postDelayed(activity.refreshRunnable, 1000);
        if (rCode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            String address = result.getRegeocodeAddress().getFormatAddress();
            // show the address without its province and city prefix
            activity.addressView.setText(address.replace(result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity(), ""));
        }
    }
}
