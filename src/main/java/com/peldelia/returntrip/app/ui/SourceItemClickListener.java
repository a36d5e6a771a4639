/*
 * Tapping a row opens MySrouceDetails with that row's entry from sourceList stored in the bundle
 * under "data". The cast requires each list item to be Serializable; otherwise a
 * ClassCastException is thrown.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener;

import java.io.Serializable;

/**
 * 列表点击事件
 */
class SourceItemClickListener implements OnItemClickListener {
    final SourceActivity activity;

    SourceItemClickListener(SourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF adapter, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) activity.sourceList.get(position));
        activity.openActivity(bundle, MySrouceDetails.class);
    }
}
