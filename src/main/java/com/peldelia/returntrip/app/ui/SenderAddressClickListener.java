/*
 * Opens the address screen for the sender side with the address model from the clicked view's tag;
 * the result comes back under request code 100.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.model.other.AddressModel;

/**
 * 发货人地址
 * **/
class SenderAddressClickListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    SenderAddressClickListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressSendReceiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("action", 2);
		bundle.putInt("land_sea", 1);
        // The tag must hold an AddressModel or be null, otherwise the cast throws; a null tag is
        // put into the bundle as null.
        bundle.putSerializable("model", (AddressModel) v.getTag());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 100);
    }
}
