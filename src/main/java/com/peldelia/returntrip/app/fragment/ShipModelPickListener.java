/*
 * Applies a ship-type choice from NearShipFragment's picker. It sets shipModel on the list,
 * reloads the list, then shows the label on the start text view. There is no "-1" case, so every
 * choice is sent as a value.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

final class ShipModelPickListener implements Callback {
    ShipModelPickListener(NearShipFragment fragment) {
        owner = fragment;
    }

    public void onShipModelSelected(DictModel dictmodel){
    	owner.nearShipList.addParam("shipModel", String.valueOf(dictmodel.getValue()));
    	owner.nearShipList.refreshData();
    	owner.startAddressText.setText(dictmodel.getLabel());
    }

    @Override
    public void onBack(Object obj) {
        onShipModelSelected((DictModel) obj);
    }

    final NearShipFragment owner;
}
