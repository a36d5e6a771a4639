/*
 * Click handler used as the negative button of HomeFragment's login-required dialog; its onClick
 * body is empty.
 */
package com.peldelia.returntrip.app.fragment;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    CancelClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    public void onClick(View v) {
    }

    final HomeFragment owner;
}
