/*
 * Shows each string in the list as one single-line, padded row from provicne_item. The city_type
 * passed to the constructor is stored, but neither the count nor the rows depend on it.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldelia.returntrip.R;

import java.util.List;

public class CarInfoAdapter extends BaseAdapter {
    /**
     * 上下文环境
     */
    private Context context;
    private List<String> list;
    private int city_type;

    public CarInfoAdapter(Context context, List<String> list, int city_type) {
        this.context = context;
        this.list = list;
        this.city_type = city_type;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(this.context).inflate(R.layout.provicne_item, null);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_city_item);
        textView.setSingleLine(true);
        // setPadding takes raw pixels, 10 on each side, so the visible size changes with screen
        // density.
        textView.setPadding(10, 10, 10, 10);
        textView.setText(this.list.get(position));

        return convertView;
    }
}
