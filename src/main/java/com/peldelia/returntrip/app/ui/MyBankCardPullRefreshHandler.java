/*
 * Starts a bank card reload on pull-to-refresh. It clears the list and adapter first, then
 * requests from offset 0.
 */
package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;

class MyBankCardPullRefreshHandler extends PtrDefaultHandler{
    final  MyBankCard card;

    MyBankCardPullRefreshHandler(MyBankCard card) {

        this.card = card;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Clearing first is needed because the load handler appends results to cardList.
        card.cardList.clear();
        card.cardAdapter.notifyDataSetChanged();
        card.loadCards(0);
    }
}
