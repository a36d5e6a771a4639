/*
 * Item click listener for the message screen's list. It keeps a reference to that activity, and a
 * click at any position produces no effect.
 */
package com.peldelia.returntrip.app.ui;

import android.support.v7.widget.RecyclerView;

import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener;

class MessageRefreshListener implements OnItemClickListener {
    final MessageActivity activity;

    MessageRefreshListener( MessageActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder holder, int position) {

    }
}
