/*
 * Implements OnRightClickListener for OfferActivity with an empty onAction, so the callback has no
 * effect.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class OfferDialogCallback implements OnRightClickListener
{
    final OfferActivity activity;

    OfferDialogCallback(OfferActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAction()
    {
    }
}
