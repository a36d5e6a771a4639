/*
 * Click handler that finishes the activity given to its constructor, so a tap on the attached view
 * closes that screen.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.view.View;

class ActivityFinishClickListener implements View.OnClickListener {

    ActivityFinishClickListener(TitleBar titleBar, Activity ativity) {
        this.titleBar = titleBar;
        this.activity = ativity;
    }

    final TitleBar titleBar;
    final Activity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
