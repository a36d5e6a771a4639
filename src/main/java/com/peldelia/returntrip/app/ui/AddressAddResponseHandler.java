/*
 * Reacts to each stage of the add-address request for AddressAddActivity. onStart disables the
 * confirm button, and onFinish hides the loading indicator and enables the button again. onSuccess
 * closes the screen with RESULT_OK only when the response status is true; a request failure or a
 * false status shows the failure string instead.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class AddressAddResponseHandler extends CustomAsyncResponehandler {
    final AddressAddActivity activity;

    AddressAddResponseHandler(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.postToast(activity
                .getString(R.string.addaddress_failed));
    }

    @Override
    public void onFinish() {
        activity.dismissLoading();
        activity.confirmButton.setEnabled(true);
        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.confirmButton.setEnabled(false);
    }

    @Override
    public void onSuccess(ResponeModel result) {
        // A reply with a false status is treated like a request failure, so the activity stays
        // open and the user can press confirm again.
        if (result.isStatus()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.postToast(activity
                    .getString(R.string.addaddress_success));
        } else
            activity.postToast(activity
                    .getString(R.string.addaddress_failed));
    }
}
