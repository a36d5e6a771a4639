/*
 * Turns a click on a title bar's third button into OnRightClickListener.onAction. The listener is
 * called without a null check, so it must not be null.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class TitleBarThirdClickListener implements View.OnClickListener {

    TitleBarThirdClickListener(TitleBar titleBar, OnRightClickListener rightActionListener) {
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
