/*
 * Opens the land-freight order detail screen for one order when a row is clicked. The order
 * travels as the serializable "model" extra, and the adapter's context must be a BaseActivity or
 * the cast fails.
 */
package com.peldelia.returntrip.app.adapter;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.OrderDetailActivity;
import com.peldelia.returntrip.model.other.OrderModel;

class ItemClickListener implements View.OnClickListener {

    final ProcessGoodsAdapter adapter;
    OrderModel model;

    public ItemClickListener(ProcessGoodsAdapter adapter, OrderModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putSerializable("model", model);
        ((BaseActivity) adapter.mContext).openActivity(extras, OrderDetailActivity.class);

    }
}
