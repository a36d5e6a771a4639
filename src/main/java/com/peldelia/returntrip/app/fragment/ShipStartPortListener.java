/*
 * Takes a port chosen in the start PortPicker and writes its harbour name into both the query's
 * start address and the start label. It then reloads the ship list from offset 0.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.widget.OnPortSelectedListener;

class ShipStartPortListener implements OnPortSelectedListener {
    final PushShipGoodsFragment fragment;

    ShipStartPortListener(PushShipGoodsFragment psgf) {
        super();
        this.fragment = psgf;
    }

    @Override
    public void onPortSelected(PortModel port) {
        fragment.queryModel.setStartAddress(port.getHarbourName());
        fragment.startAddressView.setText(port.getHarbourName());
        fragment.loadShips(0);
    }
}
