/*
 * Geocodes a tapped suggestion to get its coordinates; the answer arrives asynchronously through
 * the activity's geocode search, not as a return value.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.geocoder.GeocodeQuery;

class SelectAddressItemClickListener implements AdapterView.OnItemClickListener {

    final SelectAddressActivity activity;

    SelectAddressItemClickListener(SelectAddressActivity selectAddressActivity) {
        activity = selectAddressActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 对点击项地址进行地理编码操作，获得经纬度
        GeocodeQuery query = new GeocodeQuery(
                (String) activity.suggestions.get(position), "");
        // The tapped position indexes activity.suggestions directly, so that list must have the
        // same order as the list rows; the empty second argument passes no city.
        activity.geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

}
