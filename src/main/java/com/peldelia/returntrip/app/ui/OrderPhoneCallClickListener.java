/*
 * Dials the number given at construction by starting an ACTION_CALL intent with a tel: URI.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class OrderPhoneCallClickListener implements OnClickListener {
    final OrderDetailActivity activity;
    String phoneNumber;

    public OrderPhoneCallClickListener(OrderDetailActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        // ACTION_CALL dials directly and needs the CALL_PHONE permission on Android.
        Intent phoneIntent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phoneNumber));
        activity.startActivity(phoneIntent);
    }
}
