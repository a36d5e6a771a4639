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

/**
 * Binds rating rows. Each view holder reads identity once, when it is created, to pick its label
 * text.
 */
public class ShipperGradeAdapter extends RefreshAdapter<ShipperGradeModel> {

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
        ShipperGradeAdapter$ShipperGradeViewHolder h= (ShipperGradeAdapter$ShipperGradeViewHolder) holder;
        ShipperGradeModel item = mList.get(position);
        h.tvNickName.setText(item.getAppUserName());

        // updateDate is either a timestamp or already readable text
        try {
            // Long.parseLong throws on null or non-numeric text, and the catch then shows the raw
            // value.
            long time = Long.parseLong(item.getUpdateDate());
            h.tvTime.setText(DateUtils.formatDateSlash(time));
        } catch (Exception e) {
            h.tvTime.setText(item.getUpdateDate());
        }

        // If the attitude fails to parse, the bar keeps whatever rating this recycled holder last
        // showed.
        try {
            float attitude = Float.parseFloat(item.getAttitude());
            h.rbAttitude.setRating(attitude);
        } catch (Exception e) {
        }

        try {
            float delivery = Float.parseFloat(item.getSpeed());
            h.rbDelivery.setRating(delivery);
        } catch (Exception e) {
        }
        h.tvRemark.setText(item.getLeaveMsg());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade,parent,false);
        // The holder gets the adapter so it can read identity while building its labels.
        return new ShipperGradeAdapter$ShipperGradeViewHolder(this, v);
    }
}
