/*
 * Completes an info window that opened before its ship detail was loaded: on a good reply it
 * stores the detail on the marker's model and fills the view captured when the request was made.
 * The stored detail lets later openings fill at once and lets a tap on the window open the detail
 * screen.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.model.other.ShipDetailModel;

class ShipDetailResponseHandler extends CustomAsyncResponehandler {

    final NearCarInfoWindowAdapter adapter;
    final NearCarSimpleModel nearCarModel;
    final View infoView;
    final double distance;

    ShipDetailResponseHandler(NearCarInfoWindowAdapter adapter, NearCarSimpleModel nearCarModel, View infoView, double distance) {
        super();
        this.adapter = adapter;
        this.nearCarModel = nearCarModel;
        this.infoView = infoView;
        this.distance = distance;
    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.isStatus()) {
            ShipDetailModel shipDetailModel = (ShipDetailModel) response.getResultObject();
            if (shipDetailModel != null) {
                // Stored before filling so the next getInfoContents call skips the request.
                nearCarModel.setShipDetailModel(shipDetailModel);
                adapter.fillInfoWindow(infoView, shipDetailModel, distance);
            }
        }
    }

    /**
     * On failure the model stays without detail, so the next opening of the window requests again.
     */
    @Override
    public void onFailure(Throwable error, String msg) {
    }
    
}
