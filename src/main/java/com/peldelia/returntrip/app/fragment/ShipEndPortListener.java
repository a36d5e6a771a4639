/*
 * Takes a port chosen in the end PortPicker and writes its harbour name into both the query's end
 * address and the end label. It then reloads the ship list from offset 0.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.widget.OnPortSelectedListener;

class ShipEndPortListener implements OnPortSelectedListener {
    final PushShipGoodsFragment fragment;

    ShipEndPortListener(PushShipGoodsFragment psgf) {
        super();
        this.fragment = psgf;
    }

    @Override
    public void onPortSelected(PortModel port) {
        fragment.queryModel.setEndAddress(port.getHarbourName());
        fragment.endAddressView.setText(port.getHarbourName());
        fragment.loadShips(0);
    }
}
