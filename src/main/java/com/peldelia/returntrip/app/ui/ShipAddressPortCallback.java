/*
 * Copies a chosen port's harbour name and coordinates into ShipAddressActivity's address and shows
 * the name.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.widget.OnPortSelectedListener;

class ShipAddressPortCallback implements OnPortSelectedListener {

    final ShipAddressActivity activity;

    ShipAddressPortCallback(ShipAddressActivity shipAddressActivity) {
        activity = shipAddressActivity;
    }

    @Override
    public void onPortSelected(PortModel result) {
        activity.address.setAddress(result.getHarbourName());
        activity.address.setLat(result.getLat());
        activity.address.setLng(result.getLng());

        activity.addressText.setText(activity.address.getAddress());
        // This check runs after the text is set, so it changes only the stored coordinates,
        // turning the AppConfig numbers into strings. Any other harbour name keeps the port's own
        // lat and lng.
        if("临时码头".equals(activity.address.getAddress())){//临时码头时改用 AppConfig 中的经纬度
            activity.address.setLat(AppConfig.latitude + "");
            activity.address.setLng(AppConfig.longitude + "");
        }
    }

}
