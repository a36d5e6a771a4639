/*
 * Right-button action for ChooseAddressActivity; it only shows a fixed toast message and does
 * nothing else.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class ChooseAddressCallback
    implements OnRightClickListener
{

    ChooseAddressCallback(ChooseAddressActivity chooseaddressactivity)
    {
        activity = chooseaddressactivity;
    }

    @Override
    public void onAction()
    {
        activity.showToast("\u7A0D\u540E\u5F00\u53D1");
    }

    final ChooseAddressActivity activity;
}
