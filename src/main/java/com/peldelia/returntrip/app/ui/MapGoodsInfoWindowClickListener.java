/*
 * Opens the goods details screen for a tapped info window and passes the waybill id in the bundle.
 * Nothing happens when the marker carries no entry or when the entry's details have not loaded
 * yet.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.MapGoodsList;

class MapGoodsInfoWindowClickListener
    implements AMap.OnInfoWindowClickListener {

  final MapGoodsActivity activity;

  MapGoodsInfoWindowClickListener(MapGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    MapGoodsList goodsList = (MapGoodsList) marker.getObject();
    if (goodsList != null) {
      GoodsDetailsModel detailsModel = goodsList.getGoodsDetailsModel();
      if (detailsModel != null) {
        Bundle bundle = new Bundle();
        // The id comes from the loaded details, not from the list entry.
        bundle.putString("waybillId", detailsModel.getWaybillId());
        activity.openActivity(bundle, GoodsDetails.class);
      }
    }
  }
}
