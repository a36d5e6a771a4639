/*
 * Long-press handler on a complaint image that asks for confirmation before deleting it; the
 * confirm listener reads the image from this object to remove it.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.widget.ImageView;

class DeleteImageLongClickListener implements View.OnLongClickListener {
    final ComplaintActivity activity;
    final ImageView image;

    DeleteImageLongClickListener(ComplaintActivity activity, ImageView image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showDialogWithListener("删除图片", "保留图片", "确定删除", new RemoveImageClickListener(this));
        // Returning true consumes the long press, so no regular click fires after it.
        return true;
    }
}
