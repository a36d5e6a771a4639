/*
 * Receives reverse-geocode results and restarts the activity's delayed locate task on every
 * result. On success, it shows the formatted address with the province and city prefix removed.
 */
package com.peldelia.returntrip.app.ui;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;

class NearCarGeocodeListener implements OnGeocodeSearchListener
{
    final NearCarMapActivity activity;

    NearCarGeocodeListener(NearCarMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult arg0, int arg1)
    {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code)
    {
        // Removing first keeps at most one pending post of the task from this path, so it runs one
        // second after the latest result.
        activity.handler.removeCallbacks(activity.locateTask);
        activity.handler.postDelayed(activity.locateTask, 1000);
        // Only success (1000) with a non-null address changes the label; otherwise the previous text
        // stays.
        if (code == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS && result != null)
        {
            if (result.getRegeocodeAddress() != null)
            {
                if (result.getRegeocodeAddress().getFormatAddress() != null)
                {
                    String address = result.getRegeocodeAddress().getFormatAddress();
                    // For example, with province "A", city "B" and address "AB Road 5", the label
                    // shows " Road 5".
                    activity.tvAddress.setText(address.replace(result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity(), ""));
                }
            }

        }
    }
}
