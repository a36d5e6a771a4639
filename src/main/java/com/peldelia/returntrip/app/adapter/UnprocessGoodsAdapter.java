/*
 * Fills the rows of a pending-goods list from the inherited item list, with each entry treated as
 * an OrderModel. onBindViewHolder picks a truck or ship layout from the waybill type, and for
 * ships it further splits container ships from other ship models. For container ships, getBoxs
 * turns the order's JSON box data into a text summary. Tapping a row opens a detail screen that
 * matches the transport mode, passing the order as the "detail" extra. The check button opens the
 * bidder list with the waybill number, pay type and a title. Every click casts mContext to
 * BaseActivity, so the adapter must be built with such an activity.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.CompeteCarerListActivity;
import com.peldelia.returntrip.app.ui.GoodsUnprocessDetailActivity;
import com.peldelia.returntrip.app.ui.GoodsUnprocessDetailBySeaActivity;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.model.other.BoxModel;
import com.peldelia.returntrip.model.other.OrderModel;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.widget.TagTextView;

import java.util.List;

/**
 * 待处理货源adapter
 */

public class UnprocessGoodsAdapter extends RefreshAdapter {

    public UnprocessGoodsAdapter(Context context) {
        super(context);
    }

    public UnprocessGoodsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unprocess_goodsowner, parent,
                false);
        UnprocessHolder unProcessHolder = new UnprocessHolder(view);
        return unProcessHolder;
    }

    /**
     * Looks up each child view once, when its row is inflated, so that binding a recycled row
     * needs no further findViewById calls.
     */
    class UnprocessHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvGetTime;
        TagTextView tvGoodsState;
        TextView tvStartAddress;
        TextView tvEndAddress;
        TextView tvOther;
        TextView tvCarerCount;
        TextView tvCheck;
        ImageView ivTrans;
        LinearLayout lyShipType;
        TextView tvShipType;

        public UnprocessHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvGetTime = (TextView) itemView.findViewById(R.id.tv_getgoods_time);
            tvGoodsState = (TagTextView) itemView.findViewById(R.id.tv_goods_state);
            tvStartAddress = (TextView) itemView.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) itemView.findViewById(R.id.tv_end_address);
            tvOther = (TextView) itemView.findViewById(R.id.tv_other);
            tvCarerCount = (TextView) itemView.findViewById(R.id.tv_carer_count);
            tvCheck = (TextView) itemView.findViewById(R.id.tv_check);
            ivTrans = (ImageView) itemView.findViewById(R.id.iv_trans);
            lyShipType = (LinearLayout) itemView.findViewById(R.id.ly_ship_type);
            tvShipType = (TextView) itemView.findViewById(R.id.tv_ship_type);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every entry in mList is an OrderModel; any other type throws
        // ClassCastException here. The variable is final so the click listeners below can capture
        // it.
        final OrderModel model = (OrderModel) mList.get(position);
        UnprocessHolder holder = (UnprocessHolder) viewHolder;

        // Date and day range are joined with one space; a null field is printed as the text "null"
        // by string concatenation.
        holder.tvGetTime.setText(model.getPickDatePro() + " " + model.getPickDayRange());
        // Only the unprocessed status sets a tag on the state view; for any other status, binding
        // leaves that view unchanged.
        if (OrderState.ORDER_STATE_UNPROCESS.code.equals(model.getWaybillStatus())) {
            holder.tvGoodsState.setTab(OrderState.ORDER_STATE_UNPROCESS);
        }
        //（1=车运，其他=船运）
        if ("1".equals(model.getWaybillType())) {
            // The truck branch shows full addresses and labels the bidder count as drivers.
            holder.tvStartAddress.setText(model.getStartFullAddress());
            holder.tvEndAddress.setText(model.getEndFullAddress());
            holder.tvCarerCount.setText("竞价司机：" + model.getTotalCount());
            // For example, car model M, length 9.6 and cargo type C give "M 需9.6米 C".
            holder.tvOther.setText(model.getCarModel() + " 需" + model.getCarLength() + "米 " + model.getCargoType());
            holder.ivTrans.setVisibility(View.VISIBLE);
            // The bitmap is decoded from resources on every bind, not cached.
            holder.ivTrans.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.order_land));
            // The listener is replaced on each bind, so a recycled row always opens the order it
            // currently shows.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", model);
                    ((BaseActivity) mContext).openActivity(bundle, GoodsUnprocessDetailActivity.class);
                }
            });
            // Both branches set lyShipType's visibility explicitly, because a recycled row may
            // have last shown the other transport mode.
            holder.lyShipType.setVisibility(View.GONE);
        } else {
            holder.tvCarerCount.setText("竞价船主：" + model.getTotalCount());
            holder.lyShipType.setVisibility(View.VISIBLE);
            // Container ships show short addresses plus a box list. Every other ship model shows
            // full addresses plus its length, width and draught.
            if("集装箱船".equals(model.getShipModel())){
                holder.tvStartAddress.setText(model.getStartAddress());
                holder.tvEndAddress.setText(model.getEndAddress());
                // With cargo type C and boxes A×2 and B×1, the text becomes "C 需A*2,B*1". If there
                // are no boxes, it ends at "需".
                holder.tvOther.setText(model.getCargoType() + " 需" + getBoxs(model));
                holder.tvShipType.setText(model.getShipModel());
            }else {
                holder.tvStartAddress.setText(model.getStartFullAddress());
                holder.tvEndAddress.setText(model.getEndFullAddress());
                holder.tvOther.setText(model.getCargoType());
                // For example, length 50, width 10 and draught 3 give "<model> 长50米宽10米 吃水3米".
                holder.tvShipType.setText(model.getShipModel() + " 长" + model.getShipLength() + "米宽" + model.getShipWidth()
                        + "米 吃水" + model.getShipDepth() + "米");
            }

            holder.ivTrans.setVisibility(View.VISIBLE);
            holder.ivTrans.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.order_sea));
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", model);
                    ((BaseActivity) mContext).openActivity(bundle, GoodsUnprocessDetailBySeaActivity.class);
                }
            });
        }
        // Uses the same waybill-type test as the row layout: "1" gives the driver-selection title,
        // and any other value gives the ship-owner title.
        holder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("waybill_no", model.getWaybillNo());
                bundle.putString("waybill_paytype", model.getPayType());
                if ("1".equals(model.getWaybillType())) {
                    bundle.putString("title", "选择司机");
                } else {
                    bundle.putString("title", "选择船主");
                }
                ((BaseActivity) mContext).openActivity(bundle, CompeteCarerListActivity.class);
            }
        });

    }

    /**
     * Joins each box as name*num, with commas only between entries, so that A×2 and B×1 give
     * "A*2,B*1". If parsing yields null or an empty list, the result is an empty string.
     */
    private String getBoxs(OrderModel model) {
        StringBuffer buffer = new StringBuffer();
        List<BoxModel> boxs = JsonUtils.parseArray(model.getAppWaybillBoxs(), BoxModel.class);
        if (null != boxs && !boxs.isEmpty()) {
            for (int i = 0; i < boxs.size(); i++) {
                BoxModel boxModel = boxs.get(i);
                buffer.append(boxModel.getBoxTypeName()).append("*").append(boxModel.getNum());
                if (i < boxs.size() - 1) {
                    buffer.append(",");
                }
            }
        }
        return buffer.toString();
    }
}
