/*
 * Offer button on the goods details screen. Logged-out users are sent to login; anyone else opens
 * the offer screen with the bundle given at construction.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class GoodsDetailsOfferClickListener implements View.OnClickListener {
    final GoodsDetails details;
    final Bundle bundle;

    GoodsDetailsOfferClickListener(GoodsDetails details, Bundle bundle) {
        this.details = details;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
//        判断用户是否登录
        if (AppContext.getInstance().getUserType2() == 5) {
//           用户未登录
            details.gotoLogin();
        } else {
            new Bundle();
            // The same bundle object is reused on every click and goodsId is added to it in place;
            // if details is null the offer screen opens without goodsId.
            if (details.details != null) {
                bundle.putString("goodsId", details.details.getWaybillNo());
            }

            details.openActivity(bundle, OfferActivity.class);
        }
    }
}
