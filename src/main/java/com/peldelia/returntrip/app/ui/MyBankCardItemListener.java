/*
 * Item click listener for the bank card list. It keeps the card screen but does nothing for any
 * position.
 */
package com.peldelia.returntrip.app.ui;

import android.support.v7.widget.RecyclerView;

import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener;

class MyBankCardItemListener implements OnItemClickListener {

    final MyBankCard card;

    MyBankCardItemListener(MyBankCard card) {
        this.card = card;
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder holder, int position) {
    }


}
