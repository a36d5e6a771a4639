/*
 * Lists ShipCase entries for a ListView, inflating item_ship_case and filling three texts per row.
 * It reads the very list passed to the constructor, so changes to that list show once the caller
 * calls notifyDataSetChanged.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.ShipCase;

import java.util.List;

/**
 * Rows of a return ship post's box prices: box type, count and price.
 */
public class ShipCaseAdapter extends BaseAdapter {

    private final Context context;
    private final List<ShipCase> cases;

    public ShipCaseAdapter(Context context, List<ShipCase> cases) {
        this.context = context;
        this.cases = cases;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the framework asks for no rows and getItem and getView
        // never touch the null list.
        return cases == null ? 0 : cases.size();
    }

    @Override
    public Object getItem(int position) {
        return cases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as it is; its three texts are looked up and overwritten on
            // every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ship_case, parent, false);
        }
        ShipCase item = cases.get(position);
        ((TextView) convertView.findViewById(R.id.tv_box_type)).setText(item.getBoxTypeName());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(item.getNum());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(item.getPrice());
        return convertView;
    }
}
