/*
 * A long press passes the row's cargoId to deleteShip; the position argument is not used.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.adapter.SourceShipAdapter;

/**
 * 列表长按事件
 */
class SourceShipItemLongListener implements SourceShipAdapter.ItemLongListener {

    final SourceShipActivity activity;

    SourceShipItemLongListener(SourceShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongListener(int i, String cargoId) {
        activity.deleteShip(cargoId);
    }
}
