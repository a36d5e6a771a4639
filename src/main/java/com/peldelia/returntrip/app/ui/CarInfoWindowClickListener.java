/*
 * Opens the goods details screen for a tapped info window, passing the cached details' waybill id
 * under the key "waybillId".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;

// 信息窗口点击事件监听，打开货源详情
class CarInfoWindowClickListener implements AMap.OnInfoWindowClickListener {
	final NearGoodsMapPresenter owner;

	CarInfoWindowClickListener(NearGoodsMapPresenter nearGoodsMapPresenter) {
		owner = nearGoodsMapPresenter;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		NearCarSimpleModel nearCarSimpleModel = (NearCarSimpleModel) marker.getObject();
		if (nearCarSimpleModel != null) {
			GoodsDetailsModel goods = nearCarSimpleModel.getGoodsDetailsModel();
			// Details are cached only after the info window's request succeeds, so a tap before
			// that does nothing.
			if (goods != null) {
				Bundle bundle = new Bundle();
				bundle.putString("waybillId", goods.getWaybillId());
				owner.activity.openActivity(bundle, GoodsDetails.class);
			}
		}
	}
}
