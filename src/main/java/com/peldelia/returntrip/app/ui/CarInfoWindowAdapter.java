/*
 * Builds the contents of the info window for a nearby-car marker. For each window a fresh layout
 * is inflated and the straight-line distance from the stored app location to the marker is
 * computed. The car's details are then bound either at once from the cached CarDetailModel, or
 * later by CarDetailResponseHandler after a request by user id. bindCarInfo serves both paths.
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
import com.peldelia.returntrip.model.other.CarDetailModel;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.utils.GeoTextUtils;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

class CarInfoWindowAdapter implements AMap.InfoWindowAdapter{
    final NearCarMapPresenter2 presenter;
    CarInfoWindowAdapter(NearCarMapPresenter2 p){
        this.presenter =p;
    }
    /**
     * Returning null keeps the map's default window frame, so the map asks getInfoContents for the
     * inner view.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
    /**
     * Loads the car's front photo through Picasso, showing the default car image both while
     * loading and on error. It then writes the model, weight and length with a metre suffix.
     */
    final void bindCarInfo(View view, CarDetailModel carDetailModel, double distance) {
        CircleImageView icon = (CircleImageView) view.findViewById(R.id.icon);
        TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
        TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);
        String carFrontUrl = carDetailModel.getCarFrontUrl();
        carFrontUrl = ImageUrlUtils.buildImageUrl(carFrontUrl);
        Picasso.with(presenter.activity).load(carFrontUrl).placeholder(R.mipmap.default_img_car).error(R.mipmap.default_img_car).into(icon);
        tvInfo.setText(carDetailModel.getCarModel() + " " + carDetailModel.getCargoWeight() + " " + carDetailModel.getCarLength() + "米");
        // distance is in metres: for example, 2345 becomes 2.345 before formatDecimal and is shown
        // in kilometres.
        tvDistance.setText("距离" + GeoTextUtils.formatDecimal(distance / 1000) + "公里");
    }

    @Override
    public View getInfoContents(final Marker marker) {
        final View view = View.inflate(presenter.activity, R.layout.weight_map_btn, null);
        LatLng tmpLatlng =new LatLng(AppConfig.latitude, AppConfig.longitude);
        final double distance =AMapUtils.calculateLineDistance(marker.getPosition(), tmpLatlng);
        final NearCarSimpleModel car = (NearCarSimpleModel) marker.getObject();
        if(car.getCarDetailModel() == null){
            presenter.activity.httpRequest.getCarById(car.getAppUserId(), new CarDetailResponseHandler(this, car, view, distance));
        }else{
            bindCarInfo(view, car.getCarDetailModel(), distance);
        }

        return view;
    }
}
