/*
 * Applies a tonnage choice from NearShipFragment's picker. It sets shipTonnage on the list,
 * reloads the list, then shows the label on the end text view. There is no "-1" case, so every
 * choice is sent as a value.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

final class ShipTonnagePickListener implements Callback {
    ShipTonnagePickListener(NearShipFragment fragment) {
        owner = fragment;
    }

    public void onShipTonnageSelected(DictModel dictmodel){
    	owner.nearShipList.addParam("shipTonnage", String.valueOf(dictmodel.getValue()));
    	owner.nearShipList.refreshData();
    	owner.endAddressText.setText(dictmodel.getLabel());
    }

    @Override
    public void onBack(Object obj) {
        onShipTonnageSelected((DictModel) obj);
    }

    final NearShipFragment owner;
}
