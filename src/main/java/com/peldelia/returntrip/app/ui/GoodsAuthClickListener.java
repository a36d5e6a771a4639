/*
 * Listener given to the goods map's authentication dialog; it opens the shipper authentication
 * screen through the parent click listener's presenter.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class GoodsAuthClickListener implements View.OnClickListener{
    final GoodsClickListener parent;
    GoodsAuthClickListener(GoodsClickListener p){
        this.parent = p;
    }
    @Override
    public void onClick(View v) {
        parent.presenter.activity.openActivity(null, ShipperAuthenticationActivity.class);
    }
}
