/*
 * Turns each edit of the address field into a suggestion request. Results go to
 * InputTipsResultListener, which reaches back through this watcher's activity to fill the
 * dropdown.
 */
package com.peldelia.returntrip.app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;

class AddressInputWatcher implements TextWatcher {
    final SelectAddressActivity activity;

    AddressInputWatcher(SelectAddressActivity selectAddressActivity) {
        this.activity = selectAddressActivity;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // Surrounding whitespace is trimmed before querying, and an empty string is still sent.
        String newText = arg0.toString().trim();
        Inputtips.InputtipsListener inputTipsListener = new InputTipsResultListener(this);
        Inputtips inputTips = new Inputtips(activity, inputTipsListener);
        // A request that cannot start is only logged, so the field keeps its earlier suggestions.
        try {
            inputTips.requestInputtips(newText, "");
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
