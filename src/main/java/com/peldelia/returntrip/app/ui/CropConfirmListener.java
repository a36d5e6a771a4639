/*
 * Forwards the right title action to the activity's cropAndSave; no state is kept here.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class CropConfirmListener implements OnRightClickListener {

    final PictureCropAcitvity activity;

    CropConfirmListener(PictureCropAcitvity pictureActivity) {
        activity = pictureActivity;
    }

    @Override
    public void onAction() {
        activity.cropAndSave();
    }
}
