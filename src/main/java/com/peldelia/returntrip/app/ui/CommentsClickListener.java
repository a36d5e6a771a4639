/*
 * Opens a multi-line input popup for the comments, created on the first tap and reused afterwards.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.InputPopup;

class CommentsClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    CommentsClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        if (activity.weightSelector == null) {
            // The text is prefilled from the model's comments only when the popup is first built;
            // later taps do not re-read the model.
            activity.weightSelector = new InputPopup(activity, "告诉船主您的货物情况或特别要求", activity.goodsModel.getLeaveComments(), activity.insurancePickerDialog);
            activity.weightSelector.setMultiLine();
        }
        activity.weightSelector.show();
    }
}
