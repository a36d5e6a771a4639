/*
 * Shows truck orders that are waiting for confirmation, one CarOrder per row, using the list
 * passed to the constructor. The adapter keeps that list by reference and reads it on every count
 * and bind, so it always sees the list's current contents. Each bind fills in the route, pickup
 * time, vehicle and goods text, then paints the freight and deposit amounts red with spans. It
 * also hides the row's button area.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.CarOrder;

import java.util.List;

public class WaitSureOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CarOrder> list;

    public WaitSureOrderAdapter(Context context, List<CarOrder> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list held since construction.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WaitViewHolder waitViewHolder = (WaitViewHolder) holder;
        waitViewHolder.tvStratAddress.setText(list.get(position).getStartAddress());
        waitViewHolder.tvEndAddress.setText(list.get(position).getEndAddress());
        // Date and day range are joined with no separator between them.
        waitViewHolder.tvTime.setText(list.get(position).getPickDatePro()+list.get(position).getPickDayRange());
        waitViewHolder.tv_car_type.setText(list.get(position).getCarModel());
        waitViewHolder.tvGoodsInfo.setText(list.get(position).getCargoType()+" "+list.get(position).getCarLength()+"米");
        waitViewHolder.tvOffer.setText("运费"+list.get(position).getPrice()+"元");
        waitViewHolder.tvBond.setText("保证金"+list.get(position).getCautionMoney()+"元");

        // The builders are made from the text just set, so the span offsets below are measured
        // against exactly what is displayed.
        SpannableStringBuilder builder = new SpannableStringBuilder(waitViewHolder.tvOffer.getText().toString());
        SpannableStringBuilder builder_bond = new SpannableStringBuilder(waitViewHolder.tvBond.getText().toString());
        // An opaque red ARGB colour; the same span object is applied to both texts.
        ForegroundColorSpan red = new ForegroundColorSpan(0xffff0000);
        // Start 2 skips the two-character "运费" prefix, and end length-1 leaves out the trailing
        // "元". For example, price 1500 gives "运费1500元" (length 7), so the span [2,6) covers
        // "1500".
        builder.setSpan(red, 2, waitViewHolder.tvOffer.getText().toString().length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        waitViewHolder.tvOffer.setText(builder);
        // Start 3 skips the three-character "保证金" prefix. For example, "保证金200元" has length 7, so
        // the span [3,6) covers "200".
        builder_bond.setSpan(red, 3, waitViewHolder.tvBond.getText().toString().length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        waitViewHolder.tvBond.setText(builder_bond);

        // The button area is hidden on every bind, so no row in this list shows it.
        waitViewHolder.llButton.setVisibility(View.GONE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_wait_sure,
                parent, false);
        return new WaitViewHolder(view);
    }


    /**
     * Holds the row's child views, found once when the row is inflated.
     */
    public static class WaitViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public TextView tvStratAddress;
        public TextView tvEndAddress;
        public TextView tvGoodsInfo;
        public TextView tvOffer;
        public TextView tvBond;
        public TextView tv_car_type;
        public LinearLayout llButton;

        public WaitViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_getgoods_date);
            tvStratAddress = (TextView) view.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) view.findViewById(R.id.tv_end_address);
            tvGoodsInfo = (TextView) view.findViewById(R.id.tv_goods_info);
            tvOffer = (TextView) view.findViewById(R.id.tv_offer);
            tvBond = (TextView) view.findViewById(R.id.tv_bond);
            tv_car_type = (TextView) view.findViewById(R.id.tv_car_type);
            llButton = (LinearLayout) view.findViewById(R.id.ll_other);
        }
    }

}
