/*
 * Confirm action for the ship authentication input popup. The view this listener was created for
 * selects which ship field gets the trimmed text of popupEditText. The matching label is updated,
 * with a metre or tonne suffix for numeric fields. Length and width share one view and are entered
 * in two steps, tracked by the activity's inputMode. After any single-step field the popup is
 * toggled for the view.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.R;

class ShipFieldClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (view.getId() == R.id.tv_real_name) {
            activity.shipModel.setRealName(activity.popupEditText.getText().toString().trim());
            activity.realNameText.setText(activity.popupEditText.getText().toString().trim());
        } else if (view.getId() == R.id.tv_identity_num) {
            activity.shipModel.setIdCardNo(activity.popupEditText.getText().toString().trim());
            activity.identityNumText.setText(activity.popupEditText.getText().toString().trim());
        } else if (view.getId() == R.id.tv_ship_name) {
            activity.shipModel.setShipName(activity.popupEditText.getText().toString().trim());
            activity.idCardBackPath = activity.popupEditText.getText().toString().trim();
            activity.shipNameText.setText(activity.popupEditText.getText().toString().trim());
        } else if (view.getId() == R.id.tv_draft_depth) {
            activity.shipModel.setShipDepth(activity.popupEditText.getText().toString().trim());
            activity.shipWidthValue = activity.popupEditText.getText().toString().trim();
            activity.draftDepthText.setText(activity.popupEditText.getText().toString().trim() + "米");
        } else if (view.getId() == R.id.tv_tonnag_ship) {
            activity.shipModel.setShipTonnage(activity.popupEditText.getText().toString().trim());
            activity.shipTonnageValue = activity.popupEditText.getText().toString().trim();
            activity.tonnageText.setText(activity.popupEditText.getText().toString().trim() + "吨");
        } else if (view.getId() == R.id.tv_length_width) {
            // When inputMode is 0, the length is being entered. After storing it, the popup is
            // toggled, rebuilt with the width prompt anchored on lengthWidthText, and toggled
            // again. inputMode then becomes 1, and the early return skips the final toggle.
            if (activity.inputMode == 0) {
                activity.shipModel.setShipLength(activity.popupEditText.getText().toString().trim());
                activity.lengthWidthText.setText(activity.popupEditText.getText().toString().trim() + "米");
                activity.infoInputHelper.togglePopup(view);
                activity.infoInputHelper.showInputPopup(activity, activity, activity.lengthWidthText, R.layout.input_info_layout, "请输入宽度");
                activity.inputMode = 1;
                activity.infoInputHelper.togglePopup(activity.lengthWidthText);
                return;
            } else {
                activity.shipModel.setShipWidth(activity.popupEditText.getText().toString().trim());
                // The label joins the length already stored in shipModel with the new width; for
                // example, entering 12 and then 4 shows "12米 4米".
                activity.lengthWidthText.setText(activity.shipModel.getShipLength() + "米 " + activity.popupEditText.getText().toString().trim() + "米");
            }
        }
        activity.infoInputHelper.togglePopup(view);
    }

    final AuthentShipActivity activity;
    final View view;
    ShipFieldClickListener(AuthentShipActivity self, View view) {
        this.activity = self;
        this.view = view;
    }

}
