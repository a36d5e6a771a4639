/*
 * Opens the complaint screen from a complaint result, passing the complaint's waybill number as
 * action and type "2". complaintModel must be loaded before the click.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class OpenComplaintClickListener implements View.OnClickListener {
    final ComplaintResultActivity activity;

    OpenComplaintClickListener(ComplaintResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("action", activity.complaintModel.getWaybillNo());
        bundle.putString("type", "2");
        activity.openActivity(bundle, ComplaintActivity.class);
    }
}
