/*
 * Positive-button handler of HomeFragment's login prompt. A click opens LoginActivity through the
 * fragment's openActivity, with no extras.
 */
package com.peldelia.returntrip.app.fragment;

import android.view.View;

import com.peldelia.returntrip.app.ui.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    LoginClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    public void onClick(View v) {
        owner.openActivity(null, LoginActivity.class);
    }

    final HomeFragment owner;
}
