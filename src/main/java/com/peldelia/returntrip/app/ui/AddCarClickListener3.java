package com.peldelia.returntrip.app.ui;

import android.view.View;

class AddCarClickListener3 implements View.OnClickListener {
    final AddCarActivity activity;

    AddCarClickListener3(AddCarActivity activity2) {
        activity = activity2;
    }

    /**
     * Clicks are received here but no action is taken.
     */
    @Override
    public void onClick(View view) {
    }
}
