/*
 * Sends the combined code from both inputs back as the "carnum" extra with result code 103, then
 * closes the screen.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.widget.OnRightClickListener;

class ConfirmAddressListener implements OnRightClickListener {

    final ProAddressActivity activity;

    ConfirmAddressListener(ProAddressActivity proAddressActivity) {
        activity = proAddressActivity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        // Both parts are trimmed and then joined with no separator, e.g. " AB " and "123 " give
        // "AB123".
        intent.putExtra("carnum", activity.areaCodeView.getText().toString().trim() + activity.carCodeView.getText().toString().trim());
        activity.setResult(103, intent);
        activity.finish();
    }
}
