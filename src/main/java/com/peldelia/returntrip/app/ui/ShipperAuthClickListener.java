/*
 * Listener given to the car map's authentication dialog; it opens the shipper authentication
 * screen through the parent click listener's presenter.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class ShipperAuthClickListener implements View.OnClickListener{
    final NearCarClickListener parent;
    ShipperAuthClickListener(NearCarClickListener p){
        this.parent =p;
    }
    @Override
    public void onClick(View v) {
        parent.presenter.activity.openActivity(null, ShipperAuthenticationActivity.class);
    }
}
