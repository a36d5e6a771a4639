/*
 * Toggles the receipt choice on each tap between "1", shown filled cyan with white text, and "2",
 * shown as a cyan outline with black text.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.R;

class ReceiptToggleListener2 implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    ReceiptToggleListener2(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        // Only "2" switches to "1". Null, empty or "1" all become "2", so an unset receipt needs
        // two taps to be selected.
        if ("2".equals(activity.goodsModel.getIsReceipt())) {
            activity.receiptLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
            activity.receiptView.setTextColor(activity.getColorValue(R.color.white));
            activity.goodsModel.setIsReceipt("1");
            return;
        }
        activity.receiptLayout.setBackgroundResource(R.drawable.stroke_cyan);
        activity.receiptView.setTextColor(activity.getColorValue(R.color.black));
        activity.goodsModel.setIsReceipt("2");
    }
}
