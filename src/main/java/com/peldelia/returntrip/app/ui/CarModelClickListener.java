/*
 * Opens the car model picker, building it on the first click and keeping it on the activity so
 * later clicks reuse the same popup.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.TypeSelectPopup;

class CarModelClickListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    CarModelClickListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.carModelPopup == null)
            activity.carModelPopup = new TypeSelectPopup(activity, new CarModelDictCallback(this), 2);
        activity.carModelPopup.show();
    }
}
