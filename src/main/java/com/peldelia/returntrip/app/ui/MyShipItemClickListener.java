package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.support.v7.widget.cn_2;

import com.chanven.commonpulltorefresh.c.a_2;
import com.chanven.commonpulltorefresh.c.f;

import java.io.Serializable;

class MyShipItemClickListener implements f {

    final MyShipActivity activity;

    MyShipItemClickListener(MyShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 adapter, cn_2 vh, int position) {
        Intent intent = new Intent(activity, AddShipActivity.class);
        // Position indexes shipList directly, so the adapter must show shipList in the same order.
        // Items must be Serializable for the cast to pass.
        intent.putExtra("data", (Serializable) activity.shipList.get(position));
        activity.startActivity(intent);
    }
    
}
