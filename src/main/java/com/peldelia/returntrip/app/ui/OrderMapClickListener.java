/*
 * Opens MapAddressActivity for one end of the current order, with its address, a fixed map-type
 * label and coordinates. The start point is used for the startLayout view and the end point for
 * any other view.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class OrderMapClickListener implements OnClickListener {
    final OrderDetailActivity activity;

    OrderMapClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is an identity comparison, so only that exact view selects the start; every other
        // view attached to this listener shows the end point.
        if (v == activity.startLayout) {
            Bundle b = new Bundle();
            b.putString("addressName", activity.order.getStartDetailAddress());
            b.putString("mapType", "发货人位置");
            // The order keeps coordinates as strings, so each is parsed here; Double.parseDouble
            // throws on null or non-numeric input.
            b.putDouble("latitude",
                    Double.parseDouble(activity.order.getStartLat()));
            b.putDouble("longtitude",
                    Double.parseDouble(activity.order.getStartLng()));
            activity.openActivity(b, MapAddressActivity.class);
        } else {
            Bundle b = new Bundle();
            b.putString("addressName", activity.order.getEndDetailAddress());
            b.putString("mapType", "收货人位置");
            b.putDouble("latitude",
                    Double.parseDouble(activity.order.getEndLat()));
            b.putDouble("longtitude",
                    Double.parseDouble(activity.order.getEndLng()));
            activity.openActivity(b, MapAddressActivity.class);
        }
    }
}
