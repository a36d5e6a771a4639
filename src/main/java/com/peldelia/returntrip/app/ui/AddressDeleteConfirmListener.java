/*
 * On the right-hand action of the address editing screen, opens a cancel/confirm dialog asking
 * whether to delete this address, with DeleteAddressListener handling the answer.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class AddressDeleteConfirmListener implements OnRightClickListener {
    final AddressEditedActivity activity;

    AddressDeleteConfirmListener(AddressEditedActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAction() {
        activity.showDialogWithListener("是否删除该常用地址", "取消", "确定",
                new DeleteAddressListener(this));
    }
}
