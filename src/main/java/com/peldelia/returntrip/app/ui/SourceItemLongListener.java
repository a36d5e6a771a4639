/*
 * A long press passes the row's cargoId to deleteSource2; the position argument is not used.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.adapter.SourceAdapter;

/**
 * 列表长按删除点击
 */
class SourceItemLongListener implements SourceAdapter.ItemLongListener {
    final SourceActivity activity;

    SourceItemLongListener(SourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongListener(int position, String cargoId) {
        activity.deleteSource2(cargoId);
    }
}
