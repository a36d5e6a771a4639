/*
 * Handles the reply to the ship goods map's nearby goods request. On a true status it passes the
 * activity's current goods list and the returned entries to refreshGoods. Failures and
 * false-status replies are ignored.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.MapGoodsList;

import java.util.ArrayList;
import java.util.List;

class MapShipGoodsLoadHandler extends CustomAsyncResponehandler {

    final MapShipGoodsActivity activity;

    MapShipGoodsLoadHandler(MapShipGoodsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String msg) {


    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.isStatus()) {
            List<MapGoodsList> mapGoodsModels = (List<MapGoodsList>) response.getResultObject();
            // A null result becomes an empty list, so refreshGoods always receives a list even
            // when the server returns none.
            if (mapGoodsModels == null) {
                mapGoodsModels = new ArrayList<>();
            }
            activity.refreshGoods(activity.goodsList, mapGoodsModels);
        }

    }
}
