/*
 * Shows a history list of OrderModel rows on top of RefreshAdapter, whose mList and mContext
 * supply the data and the context. Each row is inflated from item_processing_goodsowner with its
 * option area hidden. It is then filled with the pick-up time, full addresses and a transport line
 * whose text and icon depend on whether the waybill is land or sea. ItemClickListener opens
 * OrderDetailActivity with one row's model passed in a Bundle.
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
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.OrderDetailActivity;
import com.peldelia.returntrip.model.other.OrderModel;

import java.util.List;

public class HistoryAdapter extends RefreshAdapter {

    public HistoryAdapter(Context context) {
        super(context);
    }

    public HistoryAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Opens the detail screen for one model, stored under the key model. The adapter's context is
     * cast to BaseActivity to call openActivity, so that context must be a BaseActivity or the
     * cast throws ClassCastException.
     */
    static class ItemClickListener implements View.OnClickListener {
        final HistoryAdapter adapter;

        OrderModel model;

        public ItemClickListener(HistoryAdapter adapter, OrderModel model) {
            this.adapter = adapter;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", model);
            ((BaseActivity) adapter.mContext).openActivity(bundle, OrderDetailActivity.class);
        }
    }

    static class ProcessingHolder extends RecyclerView.ViewHolder {
        final HistoryAdapter adapter;

        View view;

        TextView tvGetTime;

        TextView tvStartAddress;

        TextView tvEndAddress;

        TextView tvOther;

        ImageView ivTrans;

        public ProcessingHolder(HistoryAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.view = view;

            this.tvGetTime = (TextView) view.findViewById(R.id.tv_getgoods_time);
            this.tvStartAddress = (TextView) view.findViewById(R.id.tv_start_address);
            this.tvEndAddress = (TextView) view.findViewById(R.id.tv_end_address);
            this.tvOther = (TextView) view.findViewById(R.id.tv_other);
            this.ivTrans = (ImageView) view.findViewById(R.id.iv_trans);
            // 隐藏不需要的部分
            view.findViewById(R.id.ly_option).setVisibility(View.GONE);


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_processing_goodsowner, parent, false);
        ProcessingHolder holder = new ProcessingHolder(this, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProcessingHolder processingHolder = (ProcessingHolder) holder;
        // Entries come from RefreshAdapter's mList without a type, so each must be an OrderModel
        // for this cast to hold.
        final OrderModel model = (OrderModel) mList.get(position);
        processingHolder.tvGetTime.setText(model.getPickDatePro() + " " + model.getPickDayRange());
        processingHolder.tvStartAddress.setText(model.getStartFullAddress());
        processingHolder.tvEndAddress.setText(model.getEndFullAddress());
        // 陆运还是海运
        if ("1".equals(model.getWaybillType())) {
            processingHolder.tvOther.setText(model.getCarModel() + " 需" + model.getCarLength() + "米 " + model.getCargoType());
            processingHolder.ivTrans.setVisibility(View.VISIBLE);
            // The icon bitmap is decoded from resources again on every bind, and the icon is made
            // visible in both branches.
            processingHolder.ivTrans.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.order_land));
        } else {
            processingHolder.tvOther.setText(model.getCargoType());
            processingHolder.ivTrans.setVisibility(View.VISIBLE);
            processingHolder.ivTrans.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.order_sea));
        }

    }
}
