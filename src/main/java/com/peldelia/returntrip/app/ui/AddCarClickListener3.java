package com.peldelia.returntrip.app.ui;

import android.view.View;

class AddCarClickListener3 implements View.OnClickListener {
    final AddCarActivity activity;

    AddCarClickListener3(AddCarActivity activity2) {
        activity = activity2;
    }

    /**
     * The confirmed submit: sends the car to the server.
     */
    @Override
    public void onClick(View view) {
        activity.submitCarInfo();
    }
}
