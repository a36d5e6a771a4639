/*
 * Shows the name of each DBBaseDataModel as a single-line row, reusing the item_city_backcar
 * layout. Data is passed to the constructor or swapped later with setListData, which asks the
 * attached view to redraw.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.DBBaseDataModel;

import java.util.ArrayList;
import java.util.List;

public class BackCarTypeAdapter extends BaseAdapter {
    /**
     * 上下文环境
     */
    private Context mContext;

    private List<DBBaseDataModel> mListData;

    public BackCarTypeAdapter(Context mContext) {
        this.mContext = mContext;
        // Starting with an empty list keeps getCount at zero until setListData supplies data.
        mListData = new ArrayList<>();
    }

    public BackCarTypeAdapter(Context mContext, List<DBBaseDataModel> mlist) {
        this.mContext = mContext;
        mListData = mlist;
    }


    public int getCount() {
        return mListData.size();
    }

    public DBBaseDataModel getItem(int position) {
        // Returns null instead of throwing for an empty list or a position at or past the end; a
        // negative position still reaches get.
        if (!mListData.isEmpty() && position < getCount()) {
            return mListData.get(position);
        } else
            return null;
    }

    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_city_backcar, null);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_city_item);
        textView.setSingleLine(true);
        textView.setText(mListData.get(position).getName());

        return convertView;
    }

    public void setListData(List<DBBaseDataModel> list) {
        // The list is held by reference. notifyDataSetChanged makes the attached view call
        // getCount and getView again.
        mListData = list;
        notifyDataSetChanged();
    }
}
