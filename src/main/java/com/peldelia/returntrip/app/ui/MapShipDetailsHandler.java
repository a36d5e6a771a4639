/*
 * Handles the goods-details reply requested by MapShipInfoWindowAdapter for a marker's info
 * window. Only a true status with a non-null model has an effect: it is cached and written into
 * the view that getInfoContents already returned. Failures leave the view as it was inflated.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.MapGoodsList;

class MapShipDetailsHandler extends CustomAsyncResponehandler {
    final MapShipInfoWindowAdapter owner;
    final MapGoodsList goods;
    final View infoView;
    final double distance;

    MapShipDetailsHandler(MapShipInfoWindowAdapter owner, final MapGoodsList goods, final View infoView, final double distance) {
        super();
        this.owner = owner;
        this.goods = goods;
        this.infoView = infoView;
        this.distance = distance;
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.isStatus()) {
            GoodsDetailsModel model = (GoodsDetailsModel) response.getResultObject();
            if (model != null) {
                // Caching on the marker's goods entry lets later window openings, and the info
                // window click listener, use the details without a new request.
                goods.setGoodsDetailsModel(model);
                owner.fillInfoWindow(infoView, model, distance);
            }
        }
    }
}
