/*
 * Builds the info window content for markers on the ship goods map. Each opening inflates a new
 * view and computes the straight-line distance from the position stored in AppConfig to the
 * marker. It fills the view from details cached on the marker's goods entry. With no cache, it
 * returns the unfilled view at once and requests the details by waybill id. MapShipDetailsHandler
 * then caches them and fills the same view through fillInfoWindow.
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
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.MapGoodsList;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

class MapShipInfoWindowAdapter implements InfoWindowAdapter {

    final MapShipGoodsActivity activity;

    MapShipInfoWindowAdapter(MapShipGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills a content view from a details model. It loads the user photo with Picasso, using the
     * default image as placeholder and on error. It writes cargo name, weight and car length into
     * tv_info, and the pickup date text and day range into tv_distance.
     */
    final  void fillInfoWindow(View convertView, GoodsDetailsModel model, double distance) {
        CircleImageView photoView = (CircleImageView) convertView.findViewById(R.id.icon);
        TextView infoView = (TextView) convertView.findViewById(R.id.tv_info);
        TextView distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
        String photoUrl = ImageUrlUtils.buildUrl(model.getUserPhoto());
        Picasso.with(activity).load(photoUrl).placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal).into(photoView);
        // With name Coal, weight 30 and length 9.6 this reads "Coal 30 吨9.6米"; there is no space
        // between the unit and the length.
        infoView.setText(model.getCargoName() + " " + model.getCargoWeight() + " 吨" + model.getCarLength() + "米");
        distanceView.setText(model.getPickDatePro() + model.getPickDayRange());
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, so getInfoContents supplies only
        // the inner content.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View v = View.inflate(activity, R.layout.weight_map_btn, null);
        LatLng mylatLng = new LatLng(AppConfig.latitude , AppConfig.longitude);
        // Straight-line distance in meters between the marker and the AppConfig position.
        double distance = AMapUtils.calculateLineDistance(marker.getPosition(), mylatLng);

        // Every marker on this map must carry a MapGoodsList as its object for this cast and the
        // calls after it.
        MapGoodsList goodsList = (MapGoodsList) marker.getObject();
        if (goodsList.getGoodsDetailsModel() != null) {
            fillInfoWindow(v, goodsList.getGoodsDetailsModel(), distance);
        } else {
            // details not loaded yet: fetch them and fill the view when they arrive
            HttpRequest getGoodsDetails = HttpRequest.getInstance(activity);
            getGoodsDetails.getGoodsdetails(goodsList.getWaybillId(), new MapShipDetailsHandler(this, goodsList, v, distance));
        }
        // The view is returned before any request completes; the handler later writes into this
        // same view object.
        return v;
    }
}
