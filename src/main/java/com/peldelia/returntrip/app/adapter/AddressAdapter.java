/*
 * Binds AddressModel items from the list kept by RefreshAdapter into rows inflated from
 * item_address. onCreateViewHolder builds an AddressViewHolder that looks up the two text views
 * once, and onBindViewHolder casts the holder back and fills it for the given position.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.AddressModel;

import java.util.List;

/**
 * 地址列表
 */
public class AddressAdapter extends RefreshAdapter<AddressModel> {

    public AddressAdapter(Context context) {
        super(context);
    }

    public AddressAdapter(Context context, List<AddressModel> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AddressModel model = mList.get(position);
        AddressViewHolder vh = (AddressViewHolder) holder;
        // Name and phone share one line with full-width parentheses, e.g. name N and phone 123
        // show as N（手机号123）.
        vh.tvUserinfo.setText(model.getName() + "（手机号" + model.getPhone() + "）");
        vh.tvUserAddress.setText(model.getFullAddress());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView tvUserinfo;
        TextView tvUserAddress;

        public AddressViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            // Lookups run once per holder, so each later bind reuses these references.
            tvUserinfo = (TextView) view.findViewById(R.id.tv_user_info);
            tvUserAddress = (TextView) view.findViewById(R.id.tv_user_address);
        }
    }
}
