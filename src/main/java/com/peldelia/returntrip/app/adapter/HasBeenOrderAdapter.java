/*
 * Fills each RecyclerView row with one vehicle order (CarOrder) shown in the signed state: route,
 * pick-up time, vehicle, goods, freight and bond amounts, and receipt status. onCreateViewHolder
 * always inflates item_car_wait_sure into a DoingViewHolder, which sets the panel visibility once.
 * onBindViewHolder then writes the order's text and wires two click handlers. The evaluate button
 * opens GradeActivity for the order, and the contact button goes through showSureDialog, which
 * places a call only after the user confirms.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.GradeActivity;
import com.peldelia.returntrip.callbacks.Action;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.model.other.CarOrder;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.TagTextView;

import java.util.List;

public class HasBeenOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so the owner's later changes show here once the adapter is
     * notified; it must not be null because getItemCount calls size() on it.
     */
    List<CarOrder> list;
    private Action orderOnclickListener;

    public HasBeenOrderAdapter(Context context, List<CarOrder> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder is the only source of holders for this adapter
        // and always builds a DoingViewHolder.
        final DoingViewHolder mHolder = (DoingViewHolder) holder;
        // 数据渲染
        mHolder.tvStratAddress.setText(list.get(position).getStartAddress());
        mHolder.tvEndAddress.setText(list.get(position).getEndAddress());
        // Pick-up date and day range are joined with no separator between them.
        mHolder.tvTime.setText(list.get(position).getPickDatePro() + list.get(position).getPickDayRange());
        mHolder.tv_car_type.setText(list.get(position).getCarModel());
        // Cargo type, a space, then the vehicle length with the metre unit 米.
        mHolder.tvGoodsInfo.setText(list.get(position).getCargoType() + " " + list.get(position).getCarLength() + "米");
        mHolder.tvOffer.setText("运费" + list.get(position).getPrice() + "元");
        mHolder.tvBond.setText("保证金" + list.get(position).getCautionMoney() + "元");
        // The plain strings are copied into spannable builders so that only part of each can be
        // recoloured.
        SpannableStringBuilder builder1 = new SpannableStringBuilder(mHolder.tvOffer.getText().toString());
        SpannableStringBuilder builder2 = new SpannableStringBuilder(mHolder.tvBond.getText().toString());
        // 0xffff0000 is an ARGB value for opaque red, and this one span instance is applied to
        // both builders.
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(0xffff0000);
        // Colours only the number: the span starts after the two-character label 运费 and stops
        // before the final 元. For example, price 300 gives 运费300元 (length 6), so indexes 2 to 4
        // are coloured.
        builder1.setSpan(yellowSpan, 2, mHolder.tvOffer.getText().toString().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHolder.tv_start_date_key.setVisibility(View.GONE);
        mHolder.tvOffer.setText(builder1);
        // The bond label 保证金 has three characters, so this span starts at 3; 保证金50元 colours only
        // 50.
        builder2.setSpan(yellowSpan, 3, mHolder.tvBond.getText().toString().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHolder.tvBond.setText(builder2);
        mHolder.tvGoodsStutas.setVisibility(View.VISIBLE);

        // Stores the signed order state as the view's tag; the status view is made visible on
        // every bind.
        mHolder.tvGoodsStutas.setTag(OrderState.ORDER_STATE_SIGNED);

            // The order is read from the list when the click happens, using the position captured
            // at bind time.
            mHolder.tv_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("beappuserid", list.get(position).getCargoAppUserId());
                    bundle.putString("waybill_no", list.get(position).getWaybillNo());
                    // GradeActivity receives the cargo user's id, the waybill number and action 3;
                    // the ship-order list sends 4 to the same screen.
                    bundle.putInt("action", 3);
                    Intent intent = new Intent(context, GradeActivity.class);
                    // SINGLE_TOP reuses a GradeActivity already at the top of the task instead of
                    // stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        mHolder.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 is the only mode showSureDialog acts on: it makes the confirm button call
                // the order's phone number.
                showSureDialog("确认拨通" + list.get(position).getCargoNickName() + "？", "拨号", 1,list.get(position).getCargoOrOwnersPhone());
            }
        });

        // isReceipt "1" means a receipt is needed, and then remarks "1" marks it signed. Any other
        // value, null included, takes the else branch, because equals is called on the literal.
        if ("1".equals(list.get(position).getIsReceipt())){

            if("1".equals(list.get(position).getRemarks())) {
                mHolder.tvdeSign.setText("已签收回单");
            }else {
                mHolder.tvdeSign.setText("待签收回单");
            }
        }else {
            mHolder.tvdeSign.setText("不需要回单");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout and one view type serve every row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_wait_sure, parent, false);
        DoingViewHolder holder = new DoingViewHolder(view);
        return holder;
    }
    /**
     * Looks up the row's views once per inflated layout, so binding does no findViewById work.
     */
    public static class DoingViewHolder extends RecyclerView.ViewHolder {
        //起始时间
        public TextView tv_start_date_key;
        //提货的时间
        public TextView tvTime;

        public TextView tvStratAddress;
        //收货地址
        public TextView tvEndAddress;

        public TextView tvOffer;

        //车型
        public TextView tv_car_type;

        public TextView tvGoodsInfo;

        public TextView tvBond;

        public TextView tvContact;

        public TagTextView tvGoodsStutas;
        //评价按键
        public TextView tv_evaluate;

        public TextView tvdeSign;

        public LinearLayout ll_evaluate, ll_delivery_sign,ll_insurance;

        public DoingViewHolder(View v) {
            super(v);
            tv_start_date_key = (TextView) v.findViewById(R.id.tv_start_date_key);
            tvTime = (TextView) v.findViewById(R.id.tv_getgoods_date);
            tvStratAddress = (TextView) v.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) v.findViewById(R.id.tv_end_address);
            tvGoodsInfo = (TextView) v.findViewById(R.id.tv_goods_info);
            tvOffer = (TextView) v.findViewById(R.id.tv_offer);
            tvBond = (TextView) v.findViewById(R.id.tv_bond);
            tvContact = (TextView) v.findViewById(R.id.tv_contact);
            tvdeSign=(TextView) v.findViewById(R.id.tv_delivery_sign);
            tvGoodsStutas = (TagTextView) v.findViewById(R.id.tv_goods_state);
            tv_car_type = (TextView) v.findViewById(R.id.tv_car_type);
            tv_evaluate = (TextView) v.findViewById(R.id.tv_evaluate);
            ll_evaluate = (LinearLayout) v.findViewById(R.id.ll_evaluate);
            ll_delivery_sign = (LinearLayout) v.findViewById(R.id.ll_delivery_sign);
            ll_insurance = (LinearLayout) v.findViewById(R.id.ll_insurance);
            // The evaluate panel is shown and the delivery-sign and insurance panels are hidden.
            // This is set once here because the choice is the same for every row and binding never
            // changes it.
            ll_evaluate.setVisibility(View.VISIBLE);
            ll_delivery_sign.setVisibility(View.GONE);
            ll_insurance.setVisibility(View.GONE);

        }
    }
    /**
     * Builds a two-button confirm dialog. The positive button, labelled right, starts an
     * ACTION_CALL to tel:info only when i is 1, and the cancel handler does nothing. ACTION_CALL
     * dials at once rather than opening the dialer, which on Android needs the CALL_PHONE
     * permission.
     */
    public void showSureDialog(String message, String right, final int i, final String info) {
        new CustomAlertDialog(context).build().setMessage(message)
                .setPositiveButton(right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (i == 1) {
                            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (info))));
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }


}
