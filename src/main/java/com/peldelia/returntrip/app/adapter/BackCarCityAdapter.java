/*
 * Lists DBCityModel entries in a single-line row each. When city_type is 2 it shows area names
 * plus one extra row at the end with the fixed text 全市; otherwise it shows city names. getCount
 * and getView both test city_type, so they must agree on where the extra row sits.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.DBCityModel;

import java.util.List;

public class BackCarCityAdapter extends BaseAdapter {
    /**
     * 上下文环境
     */
    private Context context;
    private List<DBCityModel> list;
    /**
     * Only the value 2 changes behaviour; any other value shows city names with no extra row.
     */
    private int city_type;//是否有-全市

    public BackCarCityAdapter(Context context, List<DBCityModel> list, int city_type) {
        this.context = context;
        this.list = list;
        this.city_type = city_type;
    }

    public int getCount() {
        if (city_type == 2) {
            // With 3 areas the count is 4, and position 3 is the 全市 row.
            return this.list.size() + 1;
        }
        return this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(this.context).inflate(R.layout.item_city_backcar, null);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_city_item);
        textView.setSingleLine(true);
        if (city_type == 2) {
            // A position equal to list.size() is the appended row, after all real entries.
            if (position == list.size()) {
                textView.setText("全市");
            } else
                textView.setText(list.get(position).getArea_name());

        } else {
            textView.setText(list.get(position).getCity_name());
        }
        return convertView;
    }
}
