/*
 * Shows one editable row per ShipSettingPrice and writes edits back into those same objects, so
 * the list passed in holds the result. Price and count edits reach the model through text watchers
 * that are added once per holder and write into whatever item the holder currently points at. The
 * box type is changed through a TypeSelectPopup, whose choice sets both the label and the value.
 */
package com.peldelia.returntrip.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.model.other.ShipSettingPrice;
import com.peldelia.returntrip.widget.Callback;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.List;

/**
 * Editable rows of box prices: a box type picked from the box_type list, a price and a count,
 * written straight into the row's ShipSettingPrice.
 */
public class ShipSettingPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ShipSettingPrice> prices;

    public ShipSettingPriceAdapter(Context context, List<ShipSettingPrice> prices) {
        this.context = context;
        this.prices = prices;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since it is counted directly.
        return prices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ship_setting_price, parent, false);
        return new PriceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PriceHolder h = (PriceHolder) holder;
        final ShipSettingPrice item = prices.get(position);
        // The watchers write into h.item, so it is cleared while the texts are set.
        h.item = null;
        h.tvType.setText(item.getType());
        h.etPrice.setText(item.getPrice());
        h.etNum.setText(item.getNum());
        // From here on, typing in either field updates this row's model.
        h.item = item;
        h.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is cast to Activity, so the adapter must be built with an Activity. The
                // callback keeps this bind's item and h, and stores the label in type and the
                // value in type_value.
                new TypeSelectPopup((Activity) context, new Callback<DictModel>() {
                    @Override
                    public void onBack(DictModel model) {
                        item.setType(model.getLabel());
                        item.setType_value(model.getValue());
                        h.tvType.setText(model.getLabel());
                    }
                }, 9).show();
            }
        });
    }

    static class PriceHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        EditText etPrice;
        EditText etNum;
        ShipSettingPrice item;

        PriceHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_box_type);
            etPrice = (EditText) itemView.findViewById(R.id.et_price);
            etNum = (EditText) itemView.findViewById(R.id.et_num);
            // Added in the constructor, not on each bind, so a recycled holder never stacks
            // watchers. Each watcher reads the holder's item at the moment the text changes.
            etPrice.addTextChangedListener(new FieldWatcher() {
                @Override
                void onText(String text) {
                    item.setPrice(text);
                }
            });
            etNum.addTextChangedListener(new FieldWatcher() {
                @Override
                void onText(String text) {
                    item.setNum(text);
                }
            });
        }

        /**
         * An inner class, not a static one, so afterTextChanged can read the enclosing holder's
         * item. A null item means a bind is in progress, and the change is then ignored.
         */
        abstract class FieldWatcher implements TextWatcher {
            abstract void onText(String text);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item != null) {
                    onText(s.toString());
                }
            }
        }
    }
}
