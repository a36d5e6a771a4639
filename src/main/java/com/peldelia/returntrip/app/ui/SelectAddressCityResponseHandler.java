/*
 * Takes the province and city from a lookup reply and starts SelectAddressActivity's keyword
 * search with them. Only the first returned row is used; a null or empty list, or a failed
 * request, starts no search.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.DBCityModel;

import java.util.List;

class SelectAddressCityResponseHandler extends
        CustomAsyncResponehandler {

    final SelectAddressActivity activity;

    SelectAddressCityResponseHandler(SelectAddressActivity selectAddressActivity) {
        activity = selectAddressActivity;
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {

    }

    @Override
    public void onFinish() {
        super.onFinish();

    }

    @Override
    public void onSuccess(ResponeModel response) {
        List<DBCityModel> model = (List<DBCityModel>) response
                .getResultObject();
        int province_id = 0;
        int city_id = 0;
        // Example: rows [{province 3, city 7}, {province 5, city 9}] lead to searchByKeyword(3,
        // 7), and later rows are ignored.
        if (model != null && model.size() > 0) {
            province_id = model.get(0).getProvince_id();
            city_id = model.get(0).getCity_id();
            activity.searchByKeyword(province_id, city_id);
        }
    }

}
