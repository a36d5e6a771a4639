/*
 * Holds the views of one order row so the adapter can fill them on each bind without repeated
 * lookups. The constructor finds every child once in the inflated row and casts it to its widget
 * type, so the layout must contain each id with a matching view type.
 */
package com.peldelia.returntrip.app.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.TagTextView;

class ProcessingHolder extends ViewHolder {

    final ProcessGoodsAdapter adapter;
    View view;
    TextView tvGetTime;
    TagTextView tvGoodsState;
    TextView tvStartAddress;
    TextView tvEndAddress;
    TextView tvOther;
    TextView tvCheck;
    TextView tvComuincate;
    TextView tvCarerLocation;
    ImageView ivTrans;
    LinearLayout lyShipType;
    TextView tvShipType;
    /**
     * itemView is also kept as view, which the adapter uses for the whole-row click.
     */
    public ProcessingHolder(ProcessGoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        view = itemView;
        tvGetTime = (TextView) itemView.findViewById(R.id.tv_getgoods_time);
        // The state tag is a TagTextView, which the adapter fills from an OrderState on each bind.
        tvGoodsState = (TagTextView) itemView.findViewById(R.id.tv_goods_state);
        tvStartAddress = (TextView) itemView.findViewById(R.id.tv_start_address);
        tvEndAddress = (TextView) itemView.findViewById(R.id.tv_end_address);
        tvOther = (TextView) itemView.findViewById(R.id.tv_other);
        tvCheck = (TextView) itemView.findViewById(R.id.tv_check);
        tvComuincate = (TextView) itemView.findViewById(R.id.tv_comunicate);
        tvCarerLocation = (TextView) itemView.findViewById(R.id.tv_carer_location);
        ivTrans= (ImageView) itemView.findViewById(R.id.iv_trans);
        lyShipType= (LinearLayout) itemView.findViewById(R.id.ly_ship_type);
        tvShipType= (TextView) itemView.findViewById(R.id.tv_ship_type);
    }
}
