/*
 * Opens the address screen for the receiver side, passing the address model stored in the clicked
 * view's tag, and expects the result under request code 101.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.model.other.AddressModel;

/**
 * 收货人地址
 * **/
class ReceiverAddressClickListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    ReceiverAddressClickListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressSendReceiveActivity.class);
        Bundle bundle = new Bundle();
        // Action 3 and request 101 keep this flow apart from the sender flow, which uses 2 and
        // 100.
        bundle.putInt("action", 3);
		bundle.putInt("land_sea", 1);
        bundle.putSerializable("model", (AddressModel) v.getTag());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 101);
    }
}
