/*
 * Toggles the receipt flag on the publish model and restyles the receipt button to match, filled
 * for "1" and outlined for "2".
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.R;

class ReceiptToggleListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    ReceiptToggleListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        // Only "2" becomes "1"; anything else, including null or empty, becomes "2", unlike the
        // invoice toggle, where empty counts as "2".
        if ("2".equals(activity.publishModel.getIsReceipt())) {
            activity.receiptLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
            activity.receiptText.setTextColor(activity.getColorValue(R.color.white));
            activity.publishModel.setIsReceipt("1");
        } else {
            activity.receiptLayout.setBackgroundResource(R.drawable.stroke_cyan);
            activity.receiptText.setTextColor(activity.getColorValue(R.color.cyan));
            activity.publishModel.setIsReceipt("2");
        }
    }
}
