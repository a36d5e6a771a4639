/*
 * Closes the publish screen when the left title action fires, replacing the default exit with the
 * activity_hold and activity_out_top animations.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.OnLeftClickListener;

class CloseActivityListener implements OnLeftClickListener {

    final PublishGoodsActivity activity;

    CloseActivityListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onAction() {
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_hold, R.anim.activity_out_top);
    }
}
