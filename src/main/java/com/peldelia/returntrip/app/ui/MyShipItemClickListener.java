/*
 * Opens the add-ship screen for the tapped row, passing that row's entry from the activity's ship
 * list as the "data" extra.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView.ViewHolder;

import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener;

import java.io.Serializable;

class MyShipItemClickListener implements OnItemClickListener {

    final MyShipActivity activity;

    MyShipItemClickListener(MyShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, ViewHolder vh, int position) {
        Intent intent = new Intent(activity, AddShipActivity.class);
        // position indexes shipList directly, and the cast throws ClassCastException if the
        // element is not Serializable.
        intent.putExtra("data", (Serializable) activity.shipList.get(position));
        activity.startActivity(intent);
    }
    
}
