/*
 * Shows nearby vehicles in a RecyclerView built on RefreshAdapter, whose inherited mList and
 * mContext hold the rows and the host screen. Each bind casts a row to CarDetailModel and fills in
 * type, length, volume, plate number, the straight-line distance from the user's position in
 * AppConfig, and the vehicle photo. Tapping a row copies the model into a QuotePriceCarModel and
 * opens CardetailNearCarActivity with it. The recommend button opens RecommendActivity only when
 * the user type is 1, and the login screen otherwise. mContext is cast to BaseActivity for every
 * navigation, so the adapter must be created with such an activity.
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
import com.peldelia.returntrip.app.ui.CardetailNearCarActivity;
import com.peldelia.returntrip.app.ui.LoginActivity;
import com.peldelia.returntrip.app.ui.RecommendActivity;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.CarDetailModel;
import com.peldelia.returntrip.model.other.QuotePriceCarModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class NearCarAdapter extends RefreshAdapter {

    public NearCarAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public NearCarAdapter(Context context) {
        super(context);
    }

    /**
     * Copies the listed fields one by one into a new object; any field not set here keeps
     * QuotePriceCarModel's default. The result goes into a Bundle through putSerializable, so
     * QuotePriceCarModel must be Serializable.
     */
    final QuotePriceCarModel changeQuotePriceCarModel(CarDetailModel model){
        QuotePriceCarModel priceCarModel = new QuotePriceCarModel();

        priceCarModel.setAppUserId(model.getAppUserId());
        priceCarModel.setCommentScore(model.getCommentScore());
        priceCarModel.setCarBackUrl(model.getCarBackUrl());
        priceCarModel.setCarFrontUrl(model.getCarFrontUrl());
        priceCarModel.setCarSideUrl(model.getCarSideUrl());
        priceCarModel.setMyCarId(model.getMyCarId());
        priceCarModel.setCheckStatus(model.getCheckStatus());
        priceCarModel.setLng(model.getLng());
        priceCarModel.setCarAddress(model.getCarAddress());
        priceCarModel.setCarLength(model.getCarLength());
        priceCarModel.setCarModel(model.getCarModel());
        priceCarModel.setCarPhotosUrl(model.getCarPhotosUrl());
        priceCarModel.setCargoVolume(model.getCargoVolume());
        priceCarModel.setCargoWeight(model.getCargoWeight());
        priceCarModel.setDistance(model.getDistance());
        priceCarModel.setDrivingLicenseUrl(model.getDrivingLicenseUrl());
        priceCarModel.setLastUpdateDatePro(model.getLastUpdateDatePro());
        priceCarModel.setLat(model.getLat());
        priceCarModel.setNickName(model.getNickName());
        priceCarModel.setOperationsPermitUrl(model.getOperationsPermitUrl());
        priceCarModel.setPhoto(model.getPhoto());
        priceCarModel.setPlateNo(model.getPlateNo());
        priceCarModel.setCommentScore(model.getCommentScore());

        return priceCarModel;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final NearCarViewHolder holder = (NearCarViewHolder) viewHolder;
        // Every element of mList must be a CarDetailModel; anything else throws ClassCastException
        // here.
        final CarDetailModel model = (CarDetailModel) mList.get(position);
        // Example: model "厢式", length "9.6" and volume "40" display as "厢式 9.6米 40方".
        holder.tvCarType.setText(model.getCarModel() + " " + model.getCarLength() + "米 " + model.getCargoVolume() + "方");
        holder.tvLicense.setText(model.getPlateNo());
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
        // Read from the static AppConfig at bind time, so the distance is only as current as the
        // last position stored there.
        userLatLng = new LatLng(AppConfig.latitude, AppConfig.longitude);// 用户的经纬度
        if (latLng != null) {
            // calculateLineDistance returns metres, which are divided by 1000 to give kilometres.
            double distance = AMapUtils.calculateLineDistance(latLng, userLatLng) / 1000.0;//计算直线距离
            // The "#.#" pattern keeps at most one decimal and drops a trailing zero. Example:
            // 12345 m gives 12.345, shown as "距离12.3公里", and 3000 m is shown as "距离3公里".
            DecimalFormat df = new DecimalFormat("#.#");//设置保留位数
            holder.tvDistence.setText("距离" + df.format(distance) + "公里");
        } else {
            holder.tvDistence.setText("");
        }
        //查看详情
        holder.view.setOnClickListener(new ClickListener(model));

        Picasso.with(mContext).load(ImageUrlUtils.getImageUrl(model.getPhoto()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(holder.ivCar);

        holder.tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a user type of exactly 1 may recommend; any other value sends the user to
                // log in and stops before any bundle is built.
                if (1 != AppContext.getInstance().getUserType2()) {
                    ((BaseActivity) mContext).openActivity(null, LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // The "car_id" key carries the owner's app user id, turned into a string by
                // concatenation.
                bundle.putString("car_id", "" + model.getAppUserId());
                // RecommendActivity receives the fixed action value "land" from this adapter.
                bundle.putString("action", "land");
                ((BaseActivity) mContext).openActivity(bundle, RecommendActivity.class);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_near_car, whose ids the view holder below relies on.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_car, parent, false);
        NearCarViewHolder viewHolder = new NearCarViewHolder(view);
        return viewHolder;
    }

    /**
     * Holds the model captured at bind time, so a tap opens the vehicle that was shown when the
     * row was last bound.
     */
    class ClickListener implements View.OnClickListener {
        CarDetailModel model;

        public ClickListener(CarDetailModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", changeQuotePriceCarModel(model));
            ((BaseActivity) mContext).openActivity(bundle, CardetailNearCarActivity.class);
        }
    }

    /**
     * Caches the row's child views once per inflated view; view keeps the whole row so that the
     * detail click can be attached to it.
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
