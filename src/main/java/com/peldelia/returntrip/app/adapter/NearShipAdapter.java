/*
 * Shows nearby ships in a RecyclerView built on RefreshAdapter, reusing the near-vehicle row
 * layout and a holder with the same shape. Each bind casts a row to ShipDetailModel and shows
 * model and tonnage, ship name, the straight-line distance from the user's position in AppConfig,
 * and the ship's front photo. Tapping a row converts the model to a ReturnShipModel and opens
 * ShipDetailActivity with it. The recommend button checks the user type and sends the same
 * "car_id" and "land" extras as the vehicle list.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.LoginActivity;
import com.peldelia.returntrip.app.ui.RecommendActivity;
import com.peldelia.returntrip.app.ui.ShipDetailActivity;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.ReturnShipModel;
import com.peldelia.returntrip.model.other.ShipDetailModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class NearShipAdapter extends RefreshAdapter {

    public NearShipAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public NearShipAdapter(Context context) {
        super(context);
    }

    /**
     * Copies twelve fields into a new ReturnShipModel; coordinates and the front-photo path are
     * not copied, so the detail screen gets only what is set here.
     */
    final ReturnShipModel changeModel(ShipDetailModel model){
        ReturnShipModel carModel = new ReturnShipModel();
        carModel.setAppUserId(model.getAppUserId());
        carModel.setSpecialQualifieUrl(model.getSpecialQualifieUrl());
        carModel.setOperateUrl(model.getOperateUrl());
        carModel.setPhoto(model.getPhoto());
        carModel.setShipName(model.getShipName());
        carModel.setShipModel(model.getShipModel());
        carModel.setShipTonnage(model.getShipTonnage());
        carModel.setShipLength(model.getShipLength());
        carModel.setShipWidth(model.getShipWidth());
        carModel.setShipDepth(model.getShipDepth());
        carModel.setNickName(model.getNickName());
        carModel.setCommentScore(model.getCommentScore());
        return carModel;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final NearCarViewHolder holder = (NearCarViewHolder) viewHolder;
        // Every element of mList must be a ShipDetailModel, or this cast throws
        // ClassCastException.
        final ShipDetailModel model = (ShipDetailModel) mList.get(position);
        // Example: model "散货船" with tonnage "500" displays as "散货船 500吨"; the name goes where the
        // vehicle list shows a plate number.
        holder.tvCarType.setText(model.getShipModel() + " " + model.getShipTonnage() + "吨");
        holder.tvLicense.setText(model.getShipName());
        LatLng latLng = null;
        LatLng userLatLng = null;

        // getLat() and getLng() should be numeric strings. A null or unparseable value leaves
        // latLng null and shows no distance.
        if (model.getLat() != null && model.getLng() != null) {
            try {
                latLng = new LatLng(Double.parseDouble(model.getLat()), Double.parseDouble(model.getLng()));
            } catch (NumberFormatException e) {
                latLng = null;
            }
        }
        userLatLng = new LatLng(AppConfig.latitude, AppConfig.longitude);// 用户的经纬度
        if (latLng != null) {
            // The metres returned by AMap are converted to kilometres and then formatted with at
            // most one decimal, so 8760 m is shown as "距离8.8公里".
            double distance = AMapUtils.calculateLineDistance(latLng, userLatLng) / 1000.0;//计算直线距离
            DecimalFormat df = new DecimalFormat("#.#");//设置保留位数
            holder.tvDistence.setText("距离" + df.format(distance) + "公里");
        } else {
            // The text is cleared explicitly so that a recycled row does not keep the distance of
            // the ship it showed before.
            holder.tvDistence.setText("");
        }
        //查看详情
        holder.view.setOnClickListener(new ClickListener(model));

        // The list shows the front photo, while the detail screen receives the separate photo
        // field copied in changeModel.
        Picasso.with(mContext).load(ImageUrlUtils.getImageUrl(model.getShipFrontUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(holder.ivCar);


        holder.tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only user type 1 continues; any other type opens LoginActivity instead.
                if (1 != AppContext.getInstance().getUserType2()) {
                    ((BaseActivity) mContext).openActivity(null, LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("car_id", "" + model.getAppUserId());
                bundle.putString("action", "land");
                ((BaseActivity) mContext).openActivity(bundle, RecommendActivity.class);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_near_car with the vehicle list, so that layout must keep the ids the holder
        // looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_car, parent, false);
        NearCarViewHolder viewHolder = new NearCarViewHolder(view);
        return viewHolder;
    }

    /**
     * Captures the bound ShipDetailModel, and conversion to ReturnShipModel runs on each tap.
     */
    class ClickListener implements View.OnClickListener {
        ShipDetailModel model;

        public ClickListener(ShipDetailModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", changeModel(model));
            ((BaseActivity) mContext).openActivity(bundle,ShipDetailActivity.class);
        }
    }

    /**
     * Same lookups as the vehicle holder; the image field shows the ship photo here.
     */
    public class NearCarViewHolder extends RecyclerView.ViewHolder {
        View view;
        CircleImageView ivCar;
        public TextView tvCarType;
        public TextView tvLicense;
        public TextView tvDistence;
        public TextView tvRecommend;

        public NearCarViewHolder(View view) {
            super(view);
            this.view = view;
            this.ivCar = (CircleImageView) view.findViewById(R.id.iv_car);
            this.tvCarType = (TextView) view.findViewById(R.id.tv_car);
            this.tvLicense = (TextView) view.findViewById(R.id.tv_license);
            this.tvDistence = (TextView) view.findViewById(R.id.tv_distance);
            this.tvRecommend = (TextView) view.findViewById(R.id.tv_recommend);
        }
    }
}
