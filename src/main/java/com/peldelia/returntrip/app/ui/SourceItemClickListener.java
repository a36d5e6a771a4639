package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.chanven.commonpulltorefresh.c.f;

import java.io.Serializable;

/**
 * 列表点击事件
 */
class SourceItemClickListener implements f {
    final SourceActivity activity;

    SourceItemClickListener(SourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.chanven.commonpulltorefresh.c.a_2 adapter, android.support.v7.widget.cn_2 holder, int position) {
        Bundle bundle = new Bundle();
        // Position indexes sourceList directly, so it must match the adapter rows. The item must
        // be Serializable, or the cast throws.
        bundle.putSerializable("data", (Serializable) activity.sourceList.get(position));
        activity.openActivity(bundle, MySrouceDetails.class);
    }
}
