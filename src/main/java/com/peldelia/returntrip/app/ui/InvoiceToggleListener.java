/*
 * Toggles the invoice flag between "1" (filled button) and "2" (outlined button) on each tap.
 */
package com.peldelia.returntrip.app.ui;

import android.text.TextUtils;
import android.view.View;

import com.peldelia.returntrip.R;

class InvoiceToggleListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    InvoiceToggleListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        // Null or empty counts as "2", so the first tap on a fresh model sets "1"; any other
        // value, such as "1" or "x", goes to "2".
        if ("2".equals(activity.publishModel.getIsInvoice()) || TextUtils.isEmpty(activity.publishModel.getIsInvoice())) {
            activity.invoiceLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
            activity.invoiceText.setTextColor(activity.getColorValue(R.color.white));
            activity.publishModel.setIsInvoice("1");
        } else {
            activity.invoiceLayout.setBackgroundResource(R.drawable.stroke_cyan);
            activity.invoiceText.setTextColor(activity.getColorValue(R.color.cyan));
            activity.publishModel.setIsInvoice("2");
        }
    }
}
