/*
 * Opens the map screen for one end of the order. The start layout shows the sender's full address
 * and coordinates; any other view this listener is attached to shows the receiver's.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class MapAddressClickListener implements View.OnClickListener {
    final GoodsUnprocessDetailActivity activity;

    MapAddressClickListener(GoodsUnprocessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.startLayout) {
            Bundle bundle = new Bundle();
            bundle.putString("addressName", activity.order.getStartFullAddress());
            bundle.putString("mapType", "发货人位置");
            // Coordinates are held as strings on the order and parsed here, e.g. "31.23" becomes
            // 31.23; a null or non-numeric value throws.
            bundle.putDouble("latitude", Double.parseDouble(activity.order.getStartLat()));
            // The key is spelled longtitude, and the map screen has to read that same spelling.
            bundle.putDouble("longtitude", Double.parseDouble(activity.order.getStartLng()));
            activity.openActivity(bundle, MapAddressActivity.class);

        } else {

            Bundle bundle = new Bundle();
            bundle.putString("addressName", activity.order.getEndFullAddress());
            bundle.putString("mapType", "收货人位置");
            bundle.putDouble("latitude", Double.parseDouble(activity.order.getEndLat()));
            bundle.putDouble("longtitude", Double.parseDouble(activity.order.getEndLng()));
            activity.openActivity(bundle, MapAddressActivity.class);
        }
    }
}
