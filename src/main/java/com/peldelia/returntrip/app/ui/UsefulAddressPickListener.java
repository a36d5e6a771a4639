/*
 * Right-action handler on the send/receive address screen: it opens the useful-address list with
 * the "action" extra set to "1" and waits for a result under request code 100.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.peldelia.returntrip.widget.OnRightClickListener;

class UsefulAddressPickListener implements OnRightClickListener {
    @Override
    public void onAction() {
        Intent intent = new Intent(activity, AddressListGetUsefulActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("action", "1");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 100);
    }

    final AddressSendReceiveActivity activity;
    UsefulAddressPickListener(AddressSendReceiveActivity self) {
        this.activity = self;
    }
}
