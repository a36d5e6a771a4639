/*
 * Binds InformationModel rows from RefreshAdapter's mList into item_information views, each with a
 * title and a time text. The time is a relative form of createDate when that parses as a
 * millisecond count, and the raw text otherwise.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.InformationModel;
import com.peldelia.returntrip.utils.DateUtils;

/**
 * Rows of the news, offers and insurance lists: title and publish time.
 */
public class InformationAdapter extends RefreshAdapter<InformationModel> {

    public InformationAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false);
        return new InformationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InformationHolder h = (InformationHolder) holder;
        InformationModel item = mList.get(position);
        h.tvTitle.setText(item.getTitle());
        // createDate is a timestamp in milliseconds; other text is shown as it is.
        try {
            // Long.parseLong throws NumberFormatException on null, "" or text such as "abc", so
            // those reach the catch and are shown unchanged. A numeric string such as
            // "1500000000000" is formatted instead.
            h.tvTime.setText(DateUtils.formatRelativeTime(Long.parseLong(item.getCreateDate())));
        } catch (Exception e) {
            h.tvTime.setText(item.getCreateDate());
        }
    }

    /**
     * Finds the two text views once per inflated row, so rebinding a recycled row only sets its
     * texts.
     */
    static class InformationHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        InformationHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
