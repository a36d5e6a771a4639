/*
 * Checks the add-bank-card form on click. Both trimmed inputs are copied into the activity's
 * pending fields. Only when both are non-empty are they sent as the "cardNumber" and
 * "userCardNumber" extras to FillInBankMsg; otherwise an incomplete-information toast is shown.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class BankCardSubmitListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.pendingCardNumber = activity.cardNumberEdit.getText().toString().trim();
        activity.pendingUserNumber = activity.userNumberEdit.getText().toString().trim();
        // Input made only of whitespace trims to length 0 and counts as missing.
        if (activity.pendingCardNumber.length() > 0 && activity.pendingUserNumber.length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("cardNumber", activity.pendingCardNumber);
            bundle.putString("userCardNumber", activity.pendingUserNumber);
            activity.openActivity(bundle, FillInBankMsg.class);  //需要传递的参数
        } else {
            activity.showToast("信息填写不完整");
        }
    }

    final AddBankCardActivity activity;
    BankCardSubmitListener(AddBankCardActivity self) {
        this.activity = self;
    }
}
