/*
 * Supplies info-window content for markers in the sea goods mode. Each opening inflates a new
 * layout and computes the straight-line distance from the stored AppConfig position; cached
 * details are drawn at once, otherwise a sea detail request is sent and SeaDetailResponseHandler
 * fills the returned view when it answers.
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

class SeaInfoWindowAdapter implements AMap.InfoWindowAdapter {
	final NearCarMapPresenter3 presenter;

	SeaInfoWindowAdapter(NearCarMapPresenter3 nearCarMapPresenter) {
		presenter = nearCarMapPresenter;
	}

	/**
	 * Shows the owner photo, a line with cargo name and volume in tonnes, and a line with pick
	 * date and day range.
	 */
	final void fillInfoWindow(View infoView, GoodsDetailsModel goods, double distance) {
		CircleImageView circleImageView = (CircleImageView) infoView.findViewById(R.id.icon);
		TextView textView = (TextView) infoView.findViewById(R.id.tv_info);
		TextView distanceView = (TextView) infoView.findViewById(R.id.tv_distance);

		String photo = ImageUrlUtils.getImageUrl(goods.getUserPhoto());
		// The default car image shows while loading and when the photo fails.
		Picasso.with(presenter.activity).load(photo).placeholder(R.mipmap.default_img_car).error(R.mipmap.default_img_car).into(circleImageView);
		textView.setText(goods.getCargoName() + " " + goods.getCargoVolume() + "吨");
		distanceView.setText(goods.getPickDatePro() + " " + goods.getPickDayRange());
	}

	@Override
	public View getInfoContents(Marker marker) {
		View infoView = View.inflate(presenter.activity, R.layout.weight_map_btn, null);
		LatLng latlngNearBy = new LatLng(AppConfig.latitude, AppConfig.longitude);
		LatLng latLng = marker.getPosition();
		double distance = AMapUtils.calculateLineDistance(latLng, latlngNearBy);

		// The marker's object must be a NearCarSimpleModel; syncMarkers attaches one to every
		// marker it creates.
		final NearCarSimpleModel nearCarSimpleModel = (NearCarSimpleModel) marker.getObject();
		if (nearCarSimpleModel.getGoodsDetailsModel() != null) {
			fillInfoWindow(infoView, nearCarSimpleModel.getGoodsDetailsModel(), distance);
		} else {
			presenter.activity.httpRequest.getSeaGetById(nearCarSimpleModel.getWaybillId(),
					new SeaDetailResponseHandler(this, nearCarSimpleModel, infoView, distance));
		}

		return infoView;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Null makes the map wrap getInfoContents in its default frame.
		return null;
	}
}
