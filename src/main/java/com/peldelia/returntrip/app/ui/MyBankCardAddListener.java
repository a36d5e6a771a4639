/*
 * Opens the add-bank-card screen when the title bar's right action fires.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class MyBankCardAddListener implements OnRightClickListener {

    final MyBankCard card;

    MyBankCardAddListener(MyBankCard card) {
        this.card = card;
    }

    @Override
    public void onAction() {
        card.openActivity(null, AddBankCardActivity.class);
    }
}
