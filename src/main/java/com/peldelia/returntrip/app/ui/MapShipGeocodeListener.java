/*
 * Receives reverse-geocode results for the ship goods map center. It schedules the nearby goods
 * search and shows the formatted address with its province and city prefix removed. Forward
 * geocode callbacks are ignored.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;

class MapShipGeocodeListener implements OnGeocodeSearchListener {
    final MapShipGoodsActivity activity;

    MapShipGeocodeListener(MapShipGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult geocodeResult, int rCode) {

        // Remove-then-post debounces: each result restarts a one-second delay, so a burst of
        // results causes a single search. This runs before the success check, so a failed lookup
        // still refreshes the goods.
        activity.handler.removeCallbacks(activity.refreshRunnable);
        activity.handler.postDelayed(activity.refreshRunnable, 1000);
        if (rCode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS && geocodeResult != null && geocodeResult.getRegeocodeAddress() != null && geocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            String address = geocodeResult.getRegeocodeAddress().getFormatAddress();
            // show the address without its province and city prefix
            activity.addressView.setText(address.replace(geocodeResult.getRegeocodeAddress().getProvince() + geocodeResult.getRegeocodeAddress().getCity(), ""));


        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

}
