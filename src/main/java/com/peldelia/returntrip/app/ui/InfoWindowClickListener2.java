/*
 * Opens the detail screen for a nearby car when its info window is tapped. It passes a
 * QuotePriceCarModel, built from the cached details, under the key "model".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.peldelia.returntrip.model.other.CarDetailModel;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

class InfoWindowClickListener2 implements AMap.OnInfoWindowClickListener{
    final NearCarMapPresenter2 presenter;
    InfoWindowClickListener2(NearCarMapPresenter2 p){
        this.presenter =p;
    }
    @Override
    public void onInfoWindowClick(Marker marker) {
        Object o = marker.getObject();
        if (o != null) {
            NearCarSimpleModel car = (NearCarSimpleModel) o;
            CarDetailModel simpleCarDetailRModel = car.getCarDetailModel();
            // Details are cached only after CarDetailResponseHandler succeeds, so a tap before
            // that does nothing.
            if (simpleCarDetailRModel != null) {
                Bundle data = new Bundle();
                data.putSerializable("model", presenter.toQuotePriceCar(simpleCarDetailRModel));
                presenter.activity.openActivity(data, CardetailNearCarActivity.class);
            }
        }
    }
}
