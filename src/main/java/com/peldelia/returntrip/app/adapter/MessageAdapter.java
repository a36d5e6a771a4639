/*
 * Binds MessageModel rows from RefreshAdapter's mList into item_message views: title, content and
 * a time text. updateDate goes through DateUtils.formatDateSlash when it parses as a long, and is
 * shown raw otherwise.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.MessageModel;
import com.peldelia.returntrip.utils.DateUtils;

/**
 * Rows of the system message list: title, content and time.
 */
public class MessageAdapter extends RefreshAdapter<MessageModel> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageHolder h = (MessageHolder) holder;
        MessageModel item = mList.get(position);
        h.tvTitle.setText(item.getMsgTitle());
        h.tvContent.setText(item.getMsgContent());
        // updateDate is either a timestamp or already readable text
        try {
            // A null or non-numeric updateDate makes parseLong throw NumberFormatException.
            // Because the catch takes any Exception, a failure inside formatDateSlash also falls
            // back to the raw text.
            h.tvTime.setText(DateUtils.formatDateSlash(Long.parseLong(item.getUpdateDate())));
        } catch (Exception e) {
            h.tvTime.setText(item.getUpdateDate());
        }
    }

    /**
     * Holds the three text views, found once when the row is inflated, so a recycled row only has
     * its texts reset.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        MessageHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
