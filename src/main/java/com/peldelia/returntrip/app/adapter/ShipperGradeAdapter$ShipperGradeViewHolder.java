package com.peldelia.returntrip.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peldelia.returntrip.R;

/**
 * Holds the views of one item_grade row. Labels are set only here, so changing identity afterwards
 * does not relabel holders that already exist.
 */
public class ShipperGradeAdapter$ShipperGradeViewHolder extends RecyclerView.ViewHolder {

    final ShipperGradeAdapter adapter;
    TextView tvNickName;
    TextView tvTime;
    RatingBar rbAttitude;
    RatingBar rbDelivery;
    TextView tvAttitudeKey;
    TextView tvDelivery;
    TextView tvRemark;
    View view;

    public ShipperGradeAdapter$ShipperGradeViewHolder(ShipperGradeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        tvNickName = (TextView) view.findViewById(R.id.tv_nickname);
        tvTime = (TextView) view.findViewById(R.id.tv_complete_time);
        tvDelivery = (TextView) view.findViewById(R.id.tv_delivery);
        tvRemark = (TextView) view.findViewById(R.id.tv_remark);
        tvAttitudeKey = (TextView) view.findViewById(R.id.tv_attitude_key);
        rbAttitude = (RatingBar) view.findViewById(R.id.rb_attitude);
        rbDelivery = (RatingBar) view.findViewById(R.id.rb_delivery);
        // "goods" sets both labels. "car" sets only the attitude label, so tvDelivery keeps its
        // layout text. Any other value, null included, takes the last branch.
        if ("goods".equals(adapter.identity)) {
            tvAttitudeKey.setText("货主态度：");
            tvDelivery.setText("付款速度：");
        } else if ("car".equals(adapter.identity)) {
            tvAttitudeKey.setText("车主态度：");
        } else {
            tvAttitudeKey.setText("船主态度：");
        }
    }
}
