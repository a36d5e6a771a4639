/*
 * Fills rating rows from ShipperGradeModel items in the adapter's mList: user name, update time,
 * two rating bars and a remark. The identity string given to either constructor is read by each
 * ShipperGradeViewHolder only when the holder is created, to choose its label text. Holders made
 * before identity changes keep their old labels. onCreateViewHolder passes the adapter into each
 * holder so the holder can reach that field.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.ShipperGradeModel;
import com.peldelia.returntrip.utils.DateUtils;

import java.util.List;
import android.widget.RatingBar;
import android.widget.TextView;

public class ShipperGradeAdapter extends RefreshAdapter<ShipperGradeModel> {

    /**
     * Role key compared in the view holder: "goods", "car", or anything else, including null.
     */
    String identity;

    public ShipperGradeAdapter(Context context,String identity) {
        super(context);
        this.identity=identity;
    }

    public ShipperGradeAdapter(Context context, List<ShipperGradeModel> list, String identity) {
        super(context, list);
        this.identity=identity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShipperGradeViewHolder h= (ShipperGradeViewHolder) holder;
        ShipperGradeModel item = mList.get(position);
        h.tvNickName.setText(item.getAppUserName());

        // updateDate is either a timestamp or already readable text
        try {
            // Long.parseLong throws on null, blank or non-digit text, so such values go to the
            // catch and are shown unchanged.
            long time = Long.parseLong(item.getUpdateDate());
            h.tvTime.setText(DateUtils.formatDateSlash(time));
        } catch (Exception e) {
            h.tvTime.setText(item.getUpdateDate());
        }

        // If the attitude fails to parse, the bar is cleared so a recycled holder does not keep the
        // rating it last showed.
        try {
            float attitude = Float.parseFloat(item.getAttitude());
            h.rbAttitude.setRating(attitude);
        } catch (Exception e) {
            h.rbAttitude.setRating(0);
        }

        try {
            // The speed value drives the second bar, whose label the holder replaces when identity
            // is "goods". Unparseable text clears it the same way as the attitude bar.
            float delivery = Float.parseFloat(item.getSpeed());
            h.rbDelivery.setRating(delivery);
        } catch (Exception e) {
            h.rbDelivery.setRating(0);
        }
        h.tvRemark.setText(item.getLeaveMsg());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's own layout parameters apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade,parent,false);
        return new ShipperGradeViewHolder(this, v);
    }

    public static class ShipperGradeViewHolder extends RecyclerView.ViewHolder {

        final ShipperGradeAdapter adapter;
        TextView tvNickName;
        TextView tvTime;
        RatingBar rbAttitude;
        RatingBar rbDelivery;
        TextView tvAttitudeKey;
        TextView tvDelivery;
        TextView tvRemark;
        View view;

        public ShipperGradeViewHolder(ShipperGradeAdapter adapter, View view) {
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
            // Branches are checked in order, and null or any unknown identity falls to the last
            // label. Only the "goods" branch rewrites tvDelivery; the others keep the layout's own
            // text.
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
}
