/*
 * Supplies item_bank_account rows for a list of strings kept by RefreshAdapter. onBindViewHolder
 * writes nothing into the row, so each row shows the layout as inflated, whatever string sits at
 * its position.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldelia.returntrip.R;

import java.util.List;

public class BankaccountAdapter extends RefreshAdapter<String> {

    public BankaccountAdapter(Context context) {
        super(context);
    }

    public BankaccountAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_account, parent, false);
        return new BankAccountHolder(view);
    }

    /**
     * Holds only the row view, with no child lookups.
     */
    class BankAccountHolder extends RecyclerView.ViewHolder {

        public BankAccountHolder(View itemView) {
            super(itemView);
        }
    }
}
