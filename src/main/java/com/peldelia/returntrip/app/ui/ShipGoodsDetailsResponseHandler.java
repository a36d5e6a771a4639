/*
 * Parses the goods detail reply into a GoodsDetailsModel, stores it in
 * ShipGoodsDetails.goodsDetails and then shows it; the grade, history and offer listeners read
 * that field.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.utils.JsonUtils;

class ShipGoodsDetailsResponseHandler extends CustomAsyncResponehandler {

    final ShipGoodsDetails details;

    ShipGoodsDetailsResponseHandler(ShipGoodsDetails shipGoodsDetails) {
        details = shipGoodsDetails;
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {
        System.out.println("error:" + errMsg);
    }

    @Override
    public void onSuccess(ResponeModel response) {
        // No status flag is checked, so every success reply is parsed and shown.
        details.goodsDetails = JsonUtils.parseObject(response.getResultData(),GoodsDetailsModel.class);
        details.showGoodsDetails(details.goodsDetails);
    }
}
