/*
 * Finishes the PublishGoodsBySeaActivity when the left action fires, and gives it a custom exit
 * animation.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.OnLeftClickListener;

class ActivityCloseCallback implements OnLeftClickListener {
    final PublishGoodsBySeaActivity activity;

    ActivityCloseCallback(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onAction() {
        activity.finish();
        // This must follow finish() for Android to use these animations.
        activity.overridePendingTransition(R.anim.activity_hold, R.anim.activity_out_top);
    }
}
