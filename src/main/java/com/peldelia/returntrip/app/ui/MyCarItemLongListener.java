package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.adapter.MyCarAdapter;

/**
 * Deletes a car when its list item is long-pressed, using the car id the adapter supplies; the
 * position is not used.
 */
class MyCarItemLongListener implements MyCarAdapter.ItemLongListener {

    final MyCarActivity activity;

    MyCarItemLongListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongListener(int position, String carId) {
        activity.deleteCar(carId);
    }
}
