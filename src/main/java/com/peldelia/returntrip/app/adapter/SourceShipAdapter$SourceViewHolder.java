package com.peldelia.returntrip.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;

/**
 * Views of one item_source_ship row. ll_other_ship holds the single price and ll_container holds
 * the box-type table. The adapter makes exactly one of them visible on each bind.
 */
public class SourceShipAdapter$SourceViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTime;
    public TextView tvAddress;
    public TextView tv_title_end_address;
    public CircleImageView imageView;
    public TextView tv_price;
    public LinearLayout llItem;
    public LinearLayout ll_other_ship;
    public LinearLayout ll_container;
    public TextView tv_20gp;
    public TextView tv_40gp;
    public TextView tv_40hq;
    public TextView tv_20rf;
    public TextView tv_40rf;
    public TextView tv_other;

    public SourceShipAdapter$SourceViewHolder(View itemView) {
        super(itemView);
        tvTime= (TextView) itemView.findViewById(R.id.tv_time);
        tvAddress= (TextView) itemView.findViewById(R.id.tv_title_address);
        tv_title_end_address= (TextView) itemView.findViewById(R.id.tv_title_end_address);
        // One cell for each known box type, plus tv_other for all other types. The adapter fills
        // each cell with a price or "---".
        tv_20gp= (TextView) itemView.findViewById(R.id.tv_20gp);
        tv_40gp= (TextView) itemView.findViewById(R.id.tv_40gp);
        tv_40hq= (TextView) itemView.findViewById(R.id.tv_40hq);
        tv_20rf= (TextView) itemView.findViewById(R.id.tv_20rf);
        tv_40rf= (TextView) itemView.findViewById(R.id.tv_40rf);
        tv_other= (TextView) itemView.findViewById(R.id.tv_other);
        tv_price= (TextView) itemView.findViewById(R.id.tv_price);
        imageView= (CircleImageView) itemView.findViewById(R.id.goods_person_icon);
        llItem= (LinearLayout) itemView.findViewById(R.id.item_view);
        ll_other_ship= (LinearLayout) itemView.findViewById(R.id.ll_other_ship);
        ll_container= (LinearLayout) itemView.findViewById(R.id.ll_container);
    }
}
