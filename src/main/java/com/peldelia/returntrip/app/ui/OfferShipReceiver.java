/*
 * Broadcast receiver that reloads the OfferShipActivity's wallet for every broadcast it receives,
 * ignoring the intent's action and extras.
 */
package com.peldelia.returntrip.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OfferShipReceiver extends BroadcastReceiver {
    final OfferShipActivity activity;

    OfferShipReceiver(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadWallet();
    }
}
