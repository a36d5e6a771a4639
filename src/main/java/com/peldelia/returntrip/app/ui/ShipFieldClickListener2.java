/*
 * Confirm handler for the shared input popup on AddShipActivity, where view is the field the popup
 * was opened for. For the ship name, draft depth or tonnage, it copies the trimmed text of
 * infoEdit into shipModel, a spare text field and the on-screen label (adding the 米 or 吨 unit),
 * then closes the popup. Length and width take two passes driven by activity.inputMode. The first
 * pass stores the length and reopens the popup asking for the width, and the second stores the
 * width and shows both values.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.R;

class ShipFieldClickListener2 implements View.OnClickListener {
    final AddShipActivity activity;
    final View view;

    ShipFieldClickListener2(AddShipActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by the id of the field the popup belongs to, not by the clicked
        // view v.
        if (view.getId() == R.id.tv_ship_name) {
            activity.shipModel.setShipName(activity.infoEdit.getText().toString().trim());
            activity.spareText4 = activity.infoEdit.getText().toString().trim();
            activity.shipNameText.setText(activity.infoEdit.getText().toString().trim());
        } else if (view.getId() == R.id.tv_draft_depth) {
            activity.shipModel.setShipDepth(activity.infoEdit.getText().toString().trim());
            activity.spareText2 = activity.infoEdit.getText().toString().trim();
            activity.draftDepthText.setText(activity.infoEdit.getText().toString().trim() + "米");
        } else if (view.getId() == R.id.tv_tonnag_ship) {
            activity.shipModel.setShipTonnage(activity.infoEdit.getText().toString().trim());
            activity.spareText3 = activity.infoEdit.getText().toString().trim();
            activity.tonnageText.setText(activity.infoEdit.getText().toString().trim() + "吨");
        } else if (view.getId() == R.id.tv_length_width) {
            // inputMode 0 means the length has not been entered yet. For example, entering 30 and
            // then 8 shows "30米" after the first pass and "30米 8米" after the second, since the
            // length is read back from shipModel.
            if (activity.inputMode == 0) {
                activity.shipModel.setShipLength(activity.infoEdit.getText().toString().trim());
                activity.lengthWidthText.setText(activity.infoEdit.getText().toString().trim() + "米");
                activity.popupHelper.togglePopup(view);
                activity.popupHelper.showInputPopup(activity, activity, activity.lengthWidthText,
                        R.layout.input_info_layout, "请输入宽度");
                activity.inputMode = 1;
                activity.popupHelper.togglePopup(activity.lengthWidthText);
                // Returning here skips the final togglePopup, so the dialog stays open on
                // lengthWidthText for the width pass.
                return;
            } else {
                activity.shipModel.setShipWidth(activity.infoEdit.getText().toString().trim());
                activity.lengthWidthText.setText(activity.shipModel.getShipLength() + "米 "
                        + activity.infoEdit.getText().toString().trim() + "米");
            }
        }
        // Closes the popup for the field. An id that matches no branch closes it without saving
        // anything.
        activity.popupHelper.togglePopup(view);
    }
}
