/*
 * Handles a tap on a ship's info window by converting the cached ship detail into the model the
 * detail screen takes and opening that screen.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.model.Marker;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.model.other.ReturnShipModel;
import com.peldelia.returntrip.model.other.ShipDetailModel;

/**
 * 气泡窗口点击处理，跳转到船舶详情
 */
class InfoWindowClickListener implements OnInfoWindowClickListener {


    final NearCarMapPresenter presenter;

    InfoWindowClickListener(NearCarMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The marker's object is the list entry the presenter bound to it when the marker was
        // made.
        NearCarSimpleModel returnShip = (NearCarSimpleModel) marker.getObject();
        if (returnShip != null) {
            ShipDetailModel shipDetailModel = returnShip.getShipDetailModel();
            // The detail exists only after the info window has fetched it; until then a tap does
            // nothing.
            if (shipDetailModel != null) {
                Bundle bundle = new Bundle();
                // Only the thirteen fields the presenter copies reach the detail screen.
                ReturnShipModel model = presenter.toReturnShipModel(shipDetailModel);
                bundle.putSerializable("model", model);
                presenter.activity.openActivity(bundle, ShipDetailActivity.class);
            }
        }
    }

}
