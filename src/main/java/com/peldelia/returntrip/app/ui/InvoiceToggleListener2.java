/*
 * Toggles the invoice choice on each tap between "1" (filled cyan, white text) and "2" (cyan
 * outline, cyan text).
 */
package com.peldelia.returntrip.app.ui;

import android.text.TextUtils;
import android.view.View;

import com.peldelia.returntrip.R;

class InvoiceToggleListener2 implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    InvoiceToggleListener2(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        // An unset value counts as off, so the first tap selects it: null or empty becomes "1",
        // "1" becomes "2", and any other value also becomes "2".
        if ("2".equals(activity.goodsModel.getIsInvoice()) || TextUtils.isEmpty(activity.goodsModel.getIsInvoice())) {
            activity.invoiceLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
            activity.invoiceView.setTextColor(activity.getColorValue(R.color.white));
            activity.goodsModel.setIsInvoice("1");
            return;
        }
        activity.invoiceLayout.setBackgroundResource(R.drawable.stroke_cyan);
        activity.invoiceView.setTextColor(activity.getColorValue(R.color.cyan));
        activity.goodsModel.setIsInvoice("2");
    }
}
