/*
 * Completes a car info window whose details were not loaded yet. On a successful response it
 * caches the returned CarDetailModel on the map item and fills the view that was already inflated.
 * It carries the item, the view and the distance worked out when the window was opened. Failures,
 * responses without success status and null results are ignored.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.CarDetailModel;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

class CarDetailResponseHandler extends CustomAsyncResponehandler {
    final CarInfoWindowAdapter adapter;
    final NearCarSimpleModel model;
    final View view;
    final double distance;

    CarDetailResponseHandler(CarInfoWindowAdapter ad, NearCarSimpleModel m, View v, double dis){
        this.adapter =ad;
        this.model =m;
        this.view =v;
        this.distance =dis;
    }
    @Override
    public void onFailure(Throwable error,String content) { }
    @Override
    public void onSuccess(ResponeModel res) {
        if(res.isStatus()){
            CarDetailModel carDetailModel =(CarDetailModel)res.getResultObject();
            if(carDetailModel != null) {
                // Caching the details means later openings bind at once without a request, and the
                // info-window click can open the detail page.
                model.setCarDetailModel(carDetailModel);
                this.adapter.bindCarInfo(view, carDetailModel, distance);
            }
        }
    }
}
