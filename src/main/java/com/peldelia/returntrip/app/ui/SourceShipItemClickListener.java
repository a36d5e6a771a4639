package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.chanven.commonpulltorefresh.c.f;

import java.io.Serializable;

/**
 * 列表点击事件
 */
class SourceShipItemClickListener implements f {

    final SourceShipActivity activity;

    SourceShipItemClickListener(SourceShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.chanven.commonpulltorefresh.c.a_2 adapter, android.support.v7.widget.cn_2 holder, int position) {
        Bundle bundle = new Bundle();
        // Position indexes shipList directly, so it must match the adapter rows. The item must be
        // Serializable, or the cast throws.
        bundle.putSerializable("data", (Serializable) activity.shipList.get(position));
        activity.openActivity(bundle, MySrouceShipDetails.class);
    }
}
