/*
 * Back-button handler that finishes the activity hosting the title bar. The title bar's context
 * must be an Activity, or the cast throws.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.view.View;

class TitleBarBackClickListener implements View.OnClickListener {

    TitleBarBackClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    final TitleBar titleBar;

    @Override
    public void onClick(View v) {
        ((Activity) titleBar.getContext()).finish();
    }
}
