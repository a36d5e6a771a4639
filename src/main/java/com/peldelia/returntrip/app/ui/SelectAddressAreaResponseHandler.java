/*
 * Handles the area lookup reply for SelectAddressActivity by calling its returnResult once the
 * lookup succeeds, whether or not any area rows came back. A failed request does nothing.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.DBCityModel;

import java.util.List;

class SelectAddressAreaResponseHandler extends
        CustomAsyncResponehandler {

    final SelectAddressActivity activity;

    SelectAddressAreaResponseHandler(
            SelectAddressActivity selectAddressActivity) {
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
        // The result object is cast to a list of DBCityModel without a check; a null or empty list
        // takes the else branch, which also returns the result.
        List<DBCityModel> model = (List<DBCityModel>) response
                .getResultObject();
        int area_id = 0;
        if (model != null && model.size() > 0) {
            area_id = model.get(0).getArea_id();
            activity.returnResult();
        } else {
            activity.returnResult();

        }
    }

}
