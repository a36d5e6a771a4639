package com.peldelia.returntrip.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;

/**
 * Finds the views of one item_source row once per inflation. A missing id leaves its field null,
 * and a view of another type makes its cast throw.
 */
public class SourceAdapter$SourceViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTime;
    public TextView tvAddress;
    public TextView tvGoodsInfo;
    public CircleImageView imageView;
    public TextView tvPrice;
    public LinearLayout llItem;

    public SourceAdapter$SourceViewHolder(View itemView) {
        super(itemView);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvAddress = (TextView) itemView.findViewById(R.id.tv_title_address);
        tvGoodsInfo = (TextView) itemView.findViewById(R.id.tv_goods_info);
        imageView = (CircleImageView) itemView.findViewById(R.id.goods_person_icon);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        llItem = (LinearLayout) itemView.findViewById(R.id.item_view);
    }
}
