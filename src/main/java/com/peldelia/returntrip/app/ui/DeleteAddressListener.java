/*
 * Confirm action for deleting an address: it reaches the edit activity through the confirmation
 * listener and asks for deletion of the current address id, with spareHandler receiving the
 * response.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class DeleteAddressListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        owner.activity.httpRequest.delUsefulAddress(owner.activity.address.getUsefulAddressesId(), owner.activity.spareHandler);
    }

    final AddressDeleteConfirmListener owner;
    DeleteAddressListener(AddressDeleteConfirmListener self) {
        this.owner = self;
    }
}
