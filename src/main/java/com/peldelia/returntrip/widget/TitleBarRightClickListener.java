/*
 * Turns a view click into OnRightClickListener.onAction. The action is called without a null
 * check, so a non-null listener must be passed in.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class TitleBarRightClickListener implements View.OnClickListener {

    TitleBarRightClickListener(TitleBar titleBar, OnRightClickListener rightActionListener) {
        this.titleBar = titleBar;
        this.listener = rightActionListener;
    }

    final TitleBar titleBar;
    final OnRightClickListener listener;

    @Override
    public void onClick(View v) {
        listener.onAction();
    }
}
