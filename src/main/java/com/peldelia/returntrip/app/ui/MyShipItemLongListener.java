/*
 * Deletes a ship when its list item is long-pressed, using the id the adapter supplies; the
 * position is not used.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.adapter.MyShipAdapter;

class MyShipItemLongListener implements MyShipAdapter.ItemLongListener {
    final MyShipActivity activity;

    MyShipItemLongListener(MyShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongListener(int position, String id) {
        activity.deleteShip(id);
    }
}
