/*
 * Receives sea goods details requested by SeaInfoWindowAdapter for a marker without cached
 * details, stores them on the marker's model so later openings need no request, and fills the info
 * view already handed to the map.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

class SeaDetailResponseHandler extends CustomAsyncResponehandler {
    final SeaInfoWindowAdapter owner;
    final NearCarSimpleModel nearCar;
    final View infoWindowsView;
    final double distance;

    SeaDetailResponseHandler(SeaInfoWindowAdapter seaInfoWindowAdapter,
                             NearCarSimpleModel nearCarSimpleModel, View view, double distance) {
        this.owner = seaInfoWindowAdapter;
        this.nearCar = nearCarSimpleModel;
        this.infoWindowsView = view;
        this.distance = distance;
    }

    /**
     * Errors are dropped; with nothing cached the next opening sends the request again.
     */
    @Override
    public void onFailure(Throwable error, java.lang.String msg) {
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        // Only a true status with a non-null result is cached and drawn.
        if (responeModel.isStatus()) {
            GoodsDetailsModel goods = (GoodsDetailsModel) responeModel
                    .getResultObject();
            if (goods != null) {
                nearCar.setGoodsDetailsModel(goods);
                owner.fillInfoWindow(infoWindowsView, goods, distance);
            }
        }
    }
}
