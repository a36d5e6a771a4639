/*
 * Click listener on the bank-card success screen that opens MyBankCard, passing a null bundle to
 * openActivity.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class BankCardSuccessListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.openActivity(null, MyBankCard.class);
    }

    final AddBankCardSuccessActivity activity;
    BankCardSuccessListener(AddBankCardSuccessActivity self) {
        this.activity = self;
    }

}
