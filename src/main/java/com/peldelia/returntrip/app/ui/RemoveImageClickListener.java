/*
 * Confirm handler of the delete-image dialog that detaches the long-pressed image from its parent;
 * the parent must be a LinearLayout or the cast fails.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.widget.LinearLayout;

class RemoveImageClickListener implements View.OnClickListener {
    final DeleteImageLongClickListener owner;

    RemoveImageClickListener(DeleteImageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((LinearLayout) owner.image.getParent()).removeView(owner.image);
    }
}
