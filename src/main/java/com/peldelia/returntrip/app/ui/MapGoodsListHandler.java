/*
 * Passes the nearby goods list from a successful response to the map activity's refresh, along
 * with the activity's current list.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.MapGoodsList;

import java.util.ArrayList;
import java.util.List;

class MapGoodsListHandler extends CustomAsyncResponehandler {

  final MapGoodsActivity activity;

  MapGoodsListHandler(MapGoodsActivity activity) {
    this.activity = activity;
  }

  /**
   * Failures are ignored, so no refresh happens.
   */
  @Override
  public void onFailure(Throwable error, String content) {
  }

  @SuppressWarnings("unchecked") @Override
  public void onSuccess(ResponeModel o) {
    if (o.isStatus()) {
      List<MapGoodsList> goodsList = (List<MapGoodsList>) o
          .getResultObject();
      // A missing list becomes an empty one, so the refresh still runs with zero goods.
      if (goodsList == null) {
        goodsList = new ArrayList<>();
      }
      activity.refreshGoods(activity.goodsList, goodsList);
    }
  }
}
