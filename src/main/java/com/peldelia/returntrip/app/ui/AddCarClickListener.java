/*
 * Forwards a click on its view to the add-car screen, which then submits the entered car
 * information.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class AddCarClickListener implements View.OnClickListener{
    final AddCarActivity activity;

    AddCarClickListener(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCarInfo();

    }
}
