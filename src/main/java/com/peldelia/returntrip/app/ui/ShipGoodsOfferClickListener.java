/*
 * Sends a user whose getUserType2 value is 6 to the login flow; any other user opens
 * OfferShipActivity with the bundle given at construction.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class ShipGoodsOfferClickListener implements View.OnClickListener {

    final ShipGoodsDetails details;
    final Bundle bundle;

    ShipGoodsOfferClickListener(ShipGoodsDetails shipGoodsDetails, Bundle bundle) {
        details = shipGoodsDetails;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View view) {
        if (AppContext.getInstance().getUserType2() == 6) {
            details.goToLogin();
        } else {
            new Bundle();
            // When details are loaded, the waybill number is added as "goodsId". The same bundle
            // is reused, so repeated clicks overwrite that key.
            if (details.goodsDetails != null) {
                bundle.putString("goodsId", details.goodsDetails.getWaybillNo());
            }
            details.openActivity(bundle,OfferShipActivity.class);
        }
    }
}
