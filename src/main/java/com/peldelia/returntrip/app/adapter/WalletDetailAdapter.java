/*
 * Shows wallet transaction rows from the inherited item list. Each row shows a label built from
 * the order type and the income or expense flag, the creation date, and a signed, coloured amount.
 * Tapping a row opens WalletDetailActivity with the entry under the "model" key. This casts
 * mContext to BaseActivity, so the adapter must be built with such an activity.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.WalletDetailActivity;
import com.peldelia.returntrip.enums.AccountFlowType;
import com.peldelia.returntrip.enums.CashFlowType;
import com.peldelia.returntrip.model.other.WalletDetailModel;

import java.util.List;

/**
 * 钱包流水adapter
 */

public class WalletDetailAdapter extends RefreshAdapter {

    public WalletDetailAdapter(Context context) {
        super(context);
    }

    public WalletDetailAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_detail, parent, false);
        DetailHolder detailHolder = new DetailHolder(view);
        return detailHolder;
    }

    class DetailHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvType;
        TextView tvDate;
        TextView tvMoney;

        public DetailHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every entry is a WalletDetailModel. The variable is final so the click
        // listener can capture it.
        final WalletDetailModel item = (WalletDetailModel) getItem(position);
        DetailHolder holder = (DetailHolder) viewHolder;
        // The label depends on both the order type and the income or expense flag, so the same
        // order type can read differently for money in and money out.
        holder.tvType.setText(AccountFlowType.getFlowLabel(item.getOrderType(),item.getIncomeExpenses()));
        holder.tvDate.setText(item.getCreateDatePro());
        // Only the income code gives "+" in green. Any other value, including null, gives "-" in
        // black. Both branches set the colour, because a recycled row may still carry the other
        // colour.
        if (CashFlowType.INCOME.code.equals(item.getIncomeExpenses())) {
            holder.tvMoney.setText("+" + item.getPrice());
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            holder.tvMoney.setText("-" + item.getPrice());
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The listener is replaced on each bind, so a recycled row opens the entry it currently
        // shows.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", item);
                ((BaseActivity) mContext).openActivity(bundle, WalletDetailActivity.class);
            }
        });
    }
}
