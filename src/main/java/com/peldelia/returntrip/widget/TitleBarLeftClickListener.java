/*
 * Turns a view click into OnLeftClickListener.onAction. The action is called without a null check,
 * so it must be set when the listener is built.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class TitleBarLeftClickListener implements View.OnClickListener {

    TitleBarLeftClickListener(TitleBar titleBar, OnLeftClickListener leftActionListener) {
        this.titleBar = titleBar;
        this.listener = leftActionListener;
    }

    final TitleBar titleBar;
    final OnLeftClickListener listener;

    @Override
    public void onClick(View v) {
        listener.onAction();
    }
}
