/*
 * Validates the phone number typed on the bank-card form. When it passes, the card numbers, that
 * phone and the current user's nickname go to the card verification screen; otherwise a toast asks
 * for a phone number and the screen stays put.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.utils.ValidationUtils;

class BankInfoNextClickListener implements View.OnClickListener {
    final FillInBankMsg activity;

    BankInfoNextClickListener(FillInBankMsg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity before validation, so the trimmed text stays there even when the
        // check fails.
        activity.extraInfo = activity.phoneEdittext.getText().toString().trim();
        if (ValidationUtils.isMobileNumber(activity.extraInfo)) {
            Bundle bundle = new Bundle();
            bundle.putString("cardNumber", activity.cardNumber);
            bundle.putString("userCardNumber", activity.userCardNumber);
            bundle.putString("userPhone", activity.extraInfo);
            bundle.putString("userName", AppContext.getInstance().getUserInfo().getNickName());
            activity.openActivity(bundle, VerificationCardBank.class);
        } else {
            activity.showToast("请输入手机号码");
        }
    }
}
