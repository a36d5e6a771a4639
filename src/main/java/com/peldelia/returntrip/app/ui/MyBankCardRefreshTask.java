/*
 * Runnable that triggers the bank card screen's pull-to-refresh programmatically, which reloads
 * the list.
 */
package com.peldelia.returntrip.app.ui;

class MyBankCardRefreshTask implements Runnable {
    final MyBankCard card;

    MyBankCardRefreshTask(MyBankCard card) {
        this.card = card;
    }

    @Override
    public void run() {
        card.refreshFrame.autoRefresh(true);
    }
}
