/*
 * Closes SelectPathformActivity when the left title action fires, using the hold and out-to-top
 * animation pair.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.OnLeftClickListener;

class SelectPathformCloseListener implements OnLeftClickListener {

    final SelectPathformActivity activity;

    SelectPathformCloseListener(SelectPathformActivity selectPathformActivity) {
        activity = selectPathformActivity;
    }

    @Override
    public void onAction() {
        activity.finish();
        // This call must come right after finish so that the exit plays these animations instead
        // of the default ones.
        activity.overridePendingTransition(R.anim.activity_hold,
                R.anim.activity_out_top);
    }

}
