/*
 * Opens the goods details screen when a marker's info window is tapped. It passes the waybill id
 * from the details cached on the marker's goods entry.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.model.Marker;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.MapGoodsList;

class MapShipInfoWindowClickListener implements OnInfoWindowClickListener {
    final MapShipGoodsActivity activity;

    MapShipInfoWindowClickListener(MapShipGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        MapGoodsList goods = (MapGoodsList) marker.getObject();
        if (goods != null) {
            GoodsDetailsModel goodsDetailsModel = goods.getGoodsDetailsModel();
            // Details are cached only once the info window has loaded them, so a tap before they
            // arrive does nothing.
            if (goodsDetailsModel != null) {
                Bundle bundle = new Bundle();
                bundle.putString("waybillId", goodsDetailsModel.getWaybillId());
                activity.openActivity(bundle, GoodsDetails.class);
            }
        }
    }
}
