/*
 * Handles a bank card list reply. It stops the pull-to-refresh spinner, appends the returned cards
 * to the screen's list and notifies the adapter. Request failures and false-status replies both
 * end in a toast with the message.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

import java.util.List;

class MyBankCardLoadHandler extends CustomAsyncResponehandler {

    final MyBankCard card;

    MyBankCardLoadHandler(MyBankCard card) {

        this.card = card;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(Throwable error, String msg) {

        card.refreshFrame.refreshComplete();
        card.showToast(msg);

    }

    @Override
    public void onSuccess(ResponeModel response) {
        card.refreshFrame.refreshComplete();
        if (response.isStatus()) {

            List models = (List) response.getResultObject();
            card.refreshFrame.refreshComplete();
            if (models != null) {
                // Cards are appended rather than replaced; the pull handler clears the list before
                // each reload so entries are not duplicated.
                card.cardList.addAll(models);
                card.cardAdapter.notifyDataSetChanged();
                // loadMoreView is shown only while the list stays empty and hidden once it holds
                // any card.
                if (card.cardList.size() > 0) {
                    card.loadMoreView.setVisibility(View.GONE);
                } else {
                    card.loadMoreView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // A false status is routed through onFailure with the reply's data property as the
            // message; a null data value is shown as the text null.
            onFailure(null, String.valueOf(response.getPropertyInJson("data")));
        }
    }
}
