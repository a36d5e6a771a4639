package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener;

import java.io.Serializable;

/**
 * Opens the add-car screen for a tapped car, passing that car as the data extra so the screen can
 * show it.
 */
class MyCarItemClickListener implements OnItemClickListener{

    final MyCarActivity activity;

    MyCarItemClickListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder holder, int position) {
        {
            Intent intent = new Intent(activity, AddCarActivity.class);
            // position indexes carList directly, so list order must match adapter positions, and
            // each item must be Serializable for this cast.
            intent.putExtra("data", (Serializable) activity.carList.get(position));
            activity.startActivity(intent);
        }

    }


}
