/*
 * Builds the content view of a goods marker's info window on the map. The marker's object is a map
 * goods entry. If the entry's details are already loaded, the view is filled at once. Otherwise a
 * details request is sent by waybill id, and the still-empty view is passed with the entry and
 * distance to a MapGoodsDetailsHandler.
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
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.MapGoodsList;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

class MapGoodsInfoWindowAdapter implements AMap.InfoWindowAdapter {

  final MapGoodsActivity activity;

  MapGoodsInfoWindowAdapter(MapGoodsActivity activity) {
    this.activity = activity;
  }

  /**
   * Fills the icon, the cargo line and the date line of an inflated info view from the goods
   * details.
   */
  final void bindInfoView(View view, GoodsDetailsModel goodsDetailsModel,
      double distance) {

    CircleImageView icon = (CircleImageView) view.findViewById(R.id.icon);
    TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
    TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);

    String header = ImageUrlUtils.getImageUrl(goodsDetailsModel.getUserPhoto());
    Picasso.with(activity).load(header).placeholder(R.mipmap.default_img_normal)
        .error(R.mipmap.default_img_normal).into(icon);

    // For example, cargo name A, weight 5 and length 9.6 give "A 5 吨9.6米"; no space is put before
    // the length.
    tvInfo.setText(goodsDetailsModel.getCargoName() + " "
        + goodsDetailsModel.getCargoWeight() + " 吨"
        + goodsDetailsModel.getCarLength() + "米");

    tvDistance.setText(
        goodsDetailsModel.getPickDatePro() + goodsDetailsModel.getPickDayRange());
  }

  @Override
  public View getInfoWindow(Marker marker) {
    // Returning null keeps the map's default window frame, and getInfoContents supplies what goes
    // inside it.
    return null;
  }

  @Override
  public View getInfoContents(Marker marker) {

    View view = View.inflate(activity, R.layout.weight_map_btn, null);

    // The distance is the straight-line distance in meters from the app's stored location to the
    // marker.
    LatLng myLocation = new LatLng(AppConfig.latitude,
        AppConfig.longitude);
    double distance = AMapUtils.calculateLineDistance(marker.getPosition(),
        myLocation);
    MapGoodsList goodsList = (MapGoodsList) marker.getObject();

    if (goodsList.getGoodsDetailsModel() != null) {
      bindInfoView(view, goodsList.getGoodsDetailsModel(), distance);
    } else {
      // 详情未加载时先请求货源详情
      HttpRequest
          .getInstance(activity).getGoodsdetails(goodsList.getWaybillId(),
              new MapGoodsDetailsHandler(this, goodsList, view, distance));
    }
    return view;
  }
}
