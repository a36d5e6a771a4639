/*
 * Handles the reply to a goods-details request started when a map marker's info window opened
 * without cached details. On a true status with a non-null model, it caches the model on the
 * marker's goods entry. It then fills the already returned info view through the adapter, using
 * the distance measured when the window opened. Failures and false-status replies leave the view
 * as it was inflated.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.MapGoodsList;

class MapGoodsDetailsHandler extends CustomAsyncResponehandler {
    final MapGoodsInfoWindowAdapter owner;
    final MapGoodsList goods;
    final View infoContent;
    /**
     * Distance in meters from the stored user position to the marker, computed before the request
     * and reused when filling the view.
     */
    final  double distance;

    MapGoodsDetailsHandler(MapGoodsInfoWindowAdapter owner, final MapGoodsList goods, final View infoContent, final double distance) {
        super();
        this.owner = owner;
        this.goods = goods;
        this.infoContent = infoContent;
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
                // cache the details on the marker's goods so the next open skips the request
                goods.setGoodsDetailsModel(model);
                owner.bindInfoView(infoContent, model, distance);
            }
        }
    }

}
