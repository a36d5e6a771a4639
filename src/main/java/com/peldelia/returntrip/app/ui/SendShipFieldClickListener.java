/*
 * Confirms the shared input dialog for one of three SendShip fields, chosen by the id of the view
 * this listener was built with, not the view that was clicked. The trimmed text of infoEdit is
 * stored in the model and shown in that field's text view, and then the dialog is toggled for the
 * source view.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.R;

class SendShipFieldClickListener implements View.OnClickListener {

    final SendShipActivity activity;
    final View sourceView;

    SendShipFieldClickListener(SendShipActivity sendShipActivity, View view) {
        activity = sendShipActivity;
        sourceView = view;
    }

    @Override
    public void onClick(View view) {
        // Any other id updates nothing but still toggles the dialog.
        if (sourceView.getId() == R.id.tv_voyage_number) {
            activity.sendShipModel.setAirNum(activity.infoEdit.getText().toString().trim());
            activity.voyageNumberText.setText(activity.infoEdit.getText().toString().trim());
        } else if (sourceView.getId() == R.id.tv_route) {
            activity.sendShipModel.setAirLine(activity.infoEdit.getText().toString().trim());
            activity.startAddressText.setText(activity.infoEdit.getText().toString().trim());
        } else if (sourceView.getId() == R.id.tv_hope_money) {
            activity.sendShipModel.setExpectPrice(activity.infoEdit.getText().toString()
                    .trim());
            // Only the screen gets the 元 suffix, while the model keeps the bare text: "500" is
            // stored as "500" and shown as "500元".
            activity.priceText.setText(activity.infoEdit.getText().toString().trim() + "元");
        }

        activity.inputDialog.togglePopup(sourceView);
    }

}
