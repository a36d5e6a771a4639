/*
 * Confirm action for the identity input popup: the view this listener was built with decides which
 * field gets the trimmed text of infoEditText, and then the popup is toggled for that view.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.R;

class AuthentFieldClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Only the real-name and identity-number views store a value; for any other view id the
        // click just toggles the popup.
        if (view.getId() == R.id.tv_real_name) {
            activity.authentModel.setRealName(activity.infoEditText.getText().toString().trim());
            activity.realNameText.setText(activity.infoEditText.getText().toString().trim());
        } else if (view.getId() == R.id.tv_identity_num) {
            activity.authentModel.setIdCardNo(activity.infoEditText.getText().toString().trim());
            activity.identityNumText.setText(activity.infoEditText.getText().toString().trim());
        }
        activity.popupHelper.togglePopup(view);
    }

    final AuthentActivity activity;
    final View view;
    AuthentFieldClickListener(AuthentActivity self, View view) {
        this.activity = self;
        this.view = view;
    }

}
