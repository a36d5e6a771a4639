/*
 * Places a phone call to the fixed number in the tel: URI when clicked. ACTION_CALL dials without
 * a confirmation screen and needs the CALL_PHONE permission; without it, startActivity throws
 * SecurityException.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ServiceCallClickListener implements View.OnClickListener {

    final ServiceActivity activity;

    ServiceCallClickListener(ServiceActivity serviceActivity) {
        activity = serviceActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_CALL,
        Uri.parse("tel:4000000000"));

        activity.startActivity(intent);
    }
}
