/*
 * Builds the body of a ship marker's info window: the ship's image, its name with tonnage, and its
 * straight-line distance from the user's stored location. When the marker's model has no ship
 * detail yet, the view is returned unfilled and the detail is requested by user id;
 * ShipDetailResponseHandler then stores the detail on the model and fills the same view. Requests
 * go through the HttpRequest that the presenter's onSecondaryAction placed on the activity.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.model.other.ShipDetailModel;
import com.peldelia.returntrip.utils.GeoTextUtils;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

class NearCarInfoWindowAdapter implements InfoWindowAdapter {

    final NearCarMapPresenter presenter;

    NearCarInfoWindowAdapter(NearCarMapPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 对marker标注点点击时返回自定义的信息窗口
     * 通过布局文件自定义绘制，船舶详情未加载时先请求再填充
     */
    @Override
    public View getInfoContents(Marker marker) {
        View view = View.inflate(presenter.activity, R.layout.weight_map_btn, null);
        // Distance is measured from the position held in AppConfig, not from the map centre.
        LatLng current = new LatLng(AppConfig.latitude, AppConfig.longitude);
        // calculateLineDistance gives metres, for example 2350 for a ship about 2.35 km away.
        double distance = AMapUtils.calculateLineDistance(marker.getPosition(), current);
        NearCarSimpleModel carSimpleModel = (NearCarSimpleModel) marker.getObject();
        if (carSimpleModel.getShipDetailModel() != null) {
            fillInfoWindow(view, carSimpleModel.getShipDetailModel(), distance);
        } else {
            // The view below is returned before this reply arrives, so a first opening shows the
            // layout without data.
            presenter.activity.httpRequest.getShipById(carSimpleModel.getAppUserId(),
                    new ShipDetailResponseHandler(this, carSimpleModel, view, distance));
        }
        return view;
    }

    final void fillInfoWindow(View view, ShipDetailModel shipDetailModel, double distance) {
        CircleImageView icon = (CircleImageView) view.findViewById(R.id.icon);
        TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
        TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);
        String url = ImageUrlUtils.getImageUrl(shipDetailModel.getShipFrontUrl());

        // The default image stands in both while loading and when the URL fails.
        Picasso.with(presenter.activity).load(url).placeholder(R.mipmap.default_img_car).error(R.mipmap.default_img_car).into(icon);
        tvInfo.setText(shipDetailModel.getShipName() + " " + shipDetailModel.getShipTonnage() + "吨");
        // Metres become kilometres: 2350 / 1000 gives 2.35, which is passed to formatDecimal.
        tvDistance.setText("距离" + GeoTextUtils.formatDecimal(distance / 1000) + "公里");
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and takes its body from
        // getInfoContents.
        return null;
    }
    
}
