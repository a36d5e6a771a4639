/*
 * Shows the details of one vehicle offer passed in the launching intent, including how far it is
 * from the device's stored position, and hands each tap to a listener class bound to this
 * activity. onCreate inflates the layout, initViews binds and styles the widgets, then initData
 * reads the model and fills them, so initViews must run before initData. The intent key that is
 * present sets the mode: "model" binds the button to the recommend listener, while "data" relabels
 * the button and binds the confirm listener. A positive result from any screen opened from here
 * closes this one with the same result.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.QuotePriceCarModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * 车源详情页
 */

public class CardetailNearCarActivity extends BaseActivity {
    //车源信息
	QuotePriceCarModel model;
    /**
     * These widgets are assigned in initViews and read in initData, so they stay null until
     * onCreate has called initViews.
     */
    TextView tvType, tvWeightVolume, tvLicense, tvLocation, tvDistance, tvLocationTime, tvName, tvGrade;
    TextView tvHistory;
    Button btnRecommend;
    CircleImageView ivCar;
    ImageView ivFrontCar, ivSideCar, ivBackCar;
    //界面布局
    private void initViews() {
        showTitle("\u8f66\u6e90\u8be6\u60c5");
        tvType = findView(R.id.tv_type);
        tvWeightVolume = findView(R.id.tv_weiht_volume);
        tvLicense = findView(R.id.tv_license);
        tvLocation = findView(R.id.tv_location);
        tvDistance = findView(R.id.tv_distance);
        tvLocationTime = findView(R.id.tv_location_time);
        tvName = findView(R.id.tv_name);
        btnRecommend = findView(R.id.btn_recommend);
        ivCar = findView(R.id.iv_car);
        ivFrontCar = findView(R.id.iv_front_car);
        ivSideCar = findView(R.id.iv_side_car);
        ivBackCar = findView(R.id.iv_back_car);
        tvGrade = findView(R.id.tv_grade);
        // setFlags replaces the paint's flag set with just the underline flag, so the rating and
        // history labels are drawn underlined like links.
        tvGrade.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHistory = findView(R.id.tv_history);
        tvHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
    private void initData() {
        if (getIntent().getExtras() != null) {
            // The "model" extra is tried first; only when it is absent is the "data" extra used,
            // with the button relabelled and bound to the confirm listener instead of the
            // recommend one.
            model = (QuotePriceCarModel) getIntent().getSerializableExtra("model");
            if (model == null) {
                model = (QuotePriceCarModel) getIntent().getSerializableExtra("data");
                btnRecommend.setText("\u9009\u4ed6");
                btnRecommend.setOnClickListener(new ConfirmCarerListener(this));
            } else {
                btnRecommend.setOnClickListener(new NearCarRecommendListener(this));
            }
            tvType.setText(model.getCarModel() + " " + model.getCarLength() + "\u7c73 ");
            tvWeightVolume.setText(model.getCargoWeight() + "\u5428 " + model.getCargoVolume() + "\u65b9");
            tvLicense.setText(model.getPlateNo());
            tvName.setText(model.getNickName());
            tvGrade.setText("\u8f66\u4e3b\u8bc4\u5206\uff1a" + model.getCommentScore());
            // The start point is built only when both coordinate strings are non-empty. Otherwise
            // it stays null, and the distance and time labels keep their layout text. A
            // non-numeric string throws NumberFormatException from parseDouble.
            LatLng start = TextUtils.isEmpty(model.getLat()) || TextUtils.isEmpty(model.getLng()) ? null : new LatLng(Double.parseDouble(model.getLat()), Double.parseDouble(model.getLng()));
            // The end point is the device position held in AppConfig's static latitude and
            // longitude, read at this moment.
            LatLng end = new LatLng(AppConfig.latitude, AppConfig.longitude);
            if (start != null) {
                // calculateLineDistance returns metres, which are divided by 1000 to get
                // kilometres. The "#.#" pattern keeps at most one decimal and drops a trailing
                // zero, so 12345 m shows as 12.3 and 12000 m as 12.
                double f = AMapUtils.calculateLineDistance(start, end) / 1000.0;
                DecimalFormat df=new DecimalFormat("#.#");
                tvDistance.setText(df.format(f)+"\u516c\u91cc");
                tvLocationTime.setText(model.getLastUpdateDatePro());
            }
            tvLocation.setText(model.getCarAddress());
            // Picasso shows the placeholder while an image loads and the same image if loading
            // fails; the profile photo and the three vehicle views use different default images.
            Picasso.with(CardetailNearCarActivity.this).load(ImageUrlUtils.getImageUrl(model.getPhoto())).placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(ivCar);
            ivCar.setOnClickListener(new NearCarPhotoListener(this));
            Picasso.with(CardetailNearCarActivity.this).load(ImageUrlUtils.getImageUrl(model.getCarFrontUrl())).placeholder(R.mipmap.default_img_car).error(R.mipmap.default_img_car).into(ivFrontCar);
            Picasso.with(CardetailNearCarActivity.this).load(ImageUrlUtils.getImageUrl(model.getCarSideUrl())).placeholder(R.mipmap.default_img_car).error(R.mipmap.default_img_car).into(ivSideCar);
            Picasso.with(CardetailNearCarActivity.this).load(ImageUrlUtils.getImageUrl(model.getCarBackUrl())).placeholder(R.mipmap.default_img_car).error(R.mipmap.default_img_car).into(ivBackCar);

            ivFrontCar.setOnClickListener(onCarImageClickListener);
            ivSideCar.setOnClickListener(onCarImageClickListener);
            ivBackCar.setOnClickListener(onCarImageClickListener);
            tvGrade.setOnClickListener(new NearCarGradeListener(this));
            tvHistory.setOnClickListener(new NearCarHistoryListener(this));
        }
    }
    /**
     * One listener instance serves all three vehicle photos. As a field initializer it is created
     * when the activity is constructed, so it already exists when initData binds it.
     */
    View.OnClickListener onCarImageClickListener = new NearCarPhotosListener(CardetailNearCarActivity.this);
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a child activity, whatever its request code, is passed back and this
        // screen closes, so an action completed in a screen opened from here also returns to this
        // screen's caller.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
//界面创建
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        initViews();
        initData();
    }
}
