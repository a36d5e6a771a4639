package com.peldelia.returntrip.app.ui;

import android.view.View;

class CopyAddressClickListener implements android.view.View.OnClickListener {

    final View view;
    final ProAddressActivity activity;

    CopyAddressClickListener(ProAddressActivity proaddressactivity, View view1) {
        activity = proaddressactivity;
        view = view1;
    }

    @Override
    public void onClick(View v) {
        // Copies the trimmed input. popupHelper is used without a null check, so it must already
        // exist.
        activity.carCodeView.setText(activity.inputEdit.getText().toString().trim());
        activity.popupHelper.togglePopup(view);
    }
}
