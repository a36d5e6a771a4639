/*
 * Opens the ship goods detail screen for a tapped info window, passing the waybill id from the
 * cached details under the key "waybillId".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

class SeaInfoWindowClickListener implements AMap.OnInfoWindowClickListener {
    final NearCarMapPresenter3 presenter;

    SeaInfoWindowClickListener(NearCarMapPresenter3 nearCarMapPresenter) {
        presenter = nearCarMapPresenter;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        NearCarSimpleModel nearCarSimpleModel = (NearCarSimpleModel) marker.getObject();
        if(nearCarSimpleModel != null) {
            GoodsDetailsModel goods = nearCarSimpleModel.getGoodsDetailsModel();
            // Details exist only after the info-window request succeeded; a tap earlier, or after
            // a failed request, does nothing.
            if(goods != null) {
                Bundle bundle = new Bundle();
                bundle.putString("waybillId", goods.getWaybillId());
                presenter.activity.openActivity(bundle, ShipGoodsDetails.class);
            }
        }
    }
}
