/*
 * Builds info-window content for goods markers. getInfoContents inflates a fresh layout on each
 * opening; if the marker's model already carries goods details they are drawn at once, otherwise a
 * detail request is sent and CarDetailResponseHandler2 later fills the same view and caches the
 * details on the model, so later openings skip the request.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

class CarInfoWindowAdapter2 implements AMap.InfoWindowAdapter {
	final NearGoodsMapPresenter owner;

	CarInfoWindowAdapter2(NearGoodsMapPresenter nearGoodsMapPresenter) {
		owner = nearGoodsMapPresenter;
	}

	/**
	 * Writes the owner photo, the start - end route, and a second line of pick date, day range,
	 * cargo name, car length in metres and car model into the inflated layout.
	 */
	final void fillInfoWindow(View infoView, GoodsDetailsModel goods, double distance) {
		CircleImageView circleImageView = (CircleImageView) infoView.findViewById(R.id.icon);
		TextView textView = (TextView) infoView.findViewById(R.id.tv_info);
		TextView distanceView = (TextView) infoView.findViewById(R.id.tv_distance);

		String photo = ImageUrlUtils.getImageUrl(goods.getUserPhoto());
		// Picasso loads asynchronously; the default car image shows while loading and on error.
		Picasso.with(owner.activity).load(photo).placeholder(R.mipmap.default_img_car)
				.error(R.mipmap.default_img_car).into(circleImageView);
		textView.setText(goods.getStartAddress() + " - " + goods.getEndAddress());
		distanceView.setText(goods.getPickDatePro() + " " + goods.getPickDayRange() + "\n" + goods.getCargoName()
				+ " " + goods.getCarLength() + "米  " + goods.getCarModel());
	}

	@Override
	public View getInfoContents(Marker marker) {
		View infoView = View.inflate(owner.activity, R.layout.weight_map_btn, null);
		LatLng latlngNearBy = new LatLng(AppConfig.latitude, AppConfig.longitude);
		LatLng latLng = marker.getPosition();
		double distance = AMapUtils.calculateLineDistance(latLng, latlngNearBy);

		// Every marker using this adapter must carry a NearCarSimpleModel as its object, or the
		// cast fails.
		final NearCarSimpleModel nearCarSimpleModel = (NearCarSimpleModel) marker.getObject();
		if (nearCarSimpleModel.getGoodsDetailsModel() != null) {
			fillInfoWindow(infoView, nearCarSimpleModel.getGoodsDetailsModel(), distance);
		} else {
			owner.activity.httpRequest.getGoodsdetails(nearCarSimpleModel.getWaybillId(),
					new CarDetailResponseHandler2(this, nearCarSimpleModel, infoView, distance));
		}

		return infoView;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null makes the map draw its default frame around getInfoContents.
		return null;
	}
}
