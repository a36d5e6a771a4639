/*
 * Binds signed ship orders, each held in a CarOrder, into the same item_car_wait_sure row that the
 * vehicle list uses, with labelled addresses, a boat icon and ship details in place of vehicle
 * ones. onBindViewHolder builds the goods line from the order's container boxes when it has any,
 * and otherwise lists the ship's model, length, width and draught. The quote and bond numbers are
 * recoloured. The evaluate button opens GradeActivity with action 4, and the contact button asks
 * for confirmation in showSureDialog before calling the cargo owner.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.GradeActivity;
import com.peldelia.returntrip.callbacks.Action;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.model.other.CarOrder;
import com.peldelia.returntrip.model.other.ShipCase;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.TagTextView;

import java.util.List;

public class HasBeenShipOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Kept by reference from the caller and must not be null, since getItemCount calls size() on
     * it.
     */
    List<CarOrder> list;
    private Action orderOnclickListener;

    public HasBeenShipOrderAdapter(Context context, List<CarOrder> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Safe because onCreateViewHolder builds only DoingViewHolder instances.
        final DoingViewHolder mHolder = (DoingViewHolder) holder;
        // 数据渲染
        mHolder.tvStratAddress.setText("起始地   " + list.get(position).getStartAddress());
        mHolder.tvEndAddress.setText("目的地   " + list.get(position).getEndAddress());
        mHolder.tvTime.setText(list.get(position).getPickDatePro() + list.get(position).getPickDayRange());

        // shipCase collects the box summary and isBoat records whether any box was seen; a null
        // box list leaves both at their starting values.
        String shipCase = "";
        boolean isBoat = false;
        List<ShipCase> sc = list.get(position).getAppWaybillBoxs();
        if (sc != null){
            for (ShipCase s: sc) {
                // A separator goes before every entry except the first, so boxes A with 2 and B
                // with 1 build A*2, B*1.
                if (!TextUtils.isEmpty(shipCase)){
                    shipCase = shipCase +", ";
                }
                shipCase = shipCase + s.getBoxTypeName()+"*"+s.getNum();
                isBoat = true;
            }
            // The 需 prefix is added whenever the box list is non-null, even an empty one. An empty
            // list leaves isBoat false, so the lone 需 is never displayed.
            shipCase = "需"+shipCase;
        }

        // With boxes, the goods line is the cargo type plus a summary such as 需A*2, B*1, and only
        // the ship model is shown. Without boxes, the dimensions follow the model with the labels
        // 长, 宽 and 吃水, in metres.
        if (isBoat){
            mHolder.tvGoodsInfo.setText(list.get(position).getCargoType()+shipCase);
            mHolder.tv_car_type.setText(list.get(position).getShipModel() );
        }else {
            mHolder.tvGoodsInfo.setText(
                    list.get(position).getCargoType());
            mHolder.tv_car_type.setText(list.get(position).getShipModel() +
                    " 长"+list.get(position).getShipLength()+"米"+
                    " 宽"+list.get(position).getShipWidth()+"米"+
                    " 吃水"+list.get(position).getShipDepth()+"米");
        }
        // The boat icon is set on every bind, whichever branch ran.
        mHolder.iv_car_type.setImageResource(R.mipmap.iconfont_androidboat);

        mHolder.tvOffer.setText("船主报价" + list.get(position).getPrice() + "元");
        mHolder.tvBond.setText("保证金" + list.get(position).getCautionMoney() + "元");
        SpannableStringBuilder builder1 = new SpannableStringBuilder(mHolder.tvOffer.getText().toString());
        SpannableStringBuilder builder2 = new SpannableStringBuilder(mHolder.tvBond.getText().toString());
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(0xffff0000);
        // The label 船主报价 has four characters, so the red span starts at 4 and ends before 元. Price
        // 500 gives 船主报价500元 (length 8), so indexes 4 to 6 are coloured.
        builder1.setSpan(yellowSpan, 4, mHolder.tvOffer.getText().toString().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHolder.tvOffer.setText(builder1);
        // The bond label 保证金 has three characters, so this span starts at 3.
        builder2.setSpan(yellowSpan, 3, mHolder.tvBond.getText().toString().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHolder.tvBond.setText(builder2);
        mHolder.tvGoodsStutas.setVisibility(View.VISIBLE);
        // Where the vehicle list calls View.setTag, this row hands the signed state to
        // TagTextView's setTab.
        mHolder.tvGoodsStutas.setTab(OrderState.ORDER_STATE_SIGNED);

        // The order is looked up when the click happens, by the position captured at bind time.
        mHolder.tv_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("beappuserid", list.get(position).getCargoAppUserId());
                bundle.putString("waybill_no", list.get(position).getWaybillNo());
                // Action 4 marks the ship list; the vehicle list sends 3 to the same
                // GradeActivity.
                bundle.putInt("action", 4);
                Intent intent = new Intent(context, GradeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        //联系货主
        mHolder.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 makes the confirm button place the call to the owner's phone.
                showSureDialog("确认拨通" + list.get(position).getCargoNickName() + "？", "拨号", 1, list.get(position).getCargoOrOwnersPhone());
            }
        });

        // A receipt is needed only when isReceipt is "1", and it counts as signed only when
        // remarks is also "1". A null value in either field goes to the else branch.
        if ("1".equals(list.get(position).getIsReceipt())) {

            if ("1".equals(list.get(position).getRemarks())) {
                mHolder.tvdeSign.setText("已签收回单");
            } else {
                mHolder.tvdeSign.setText("待签收回单");
            }
        } else {
            mHolder.tvdeSign.setText("不需要回单");
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as the vehicle order list, with one view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_wait_sure, parent, false);
        DoingViewHolder holder = new DoingViewHolder(view);
        return holder;
    }

    /**
     * Same lookups as the vehicle holder, plus iv_car_type for the transport icon.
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
        //图标
        public ImageView iv_car_type;

        public LinearLayout ll_evaluate, ll_delivery_sign, ll_insurance;

        public DoingViewHolder(View v) {
            super(v);
            iv_car_type = (ImageView) v.findViewById(R.id.iv_car_type);
            tv_start_date_key = (TextView) v.findViewById(R.id.tv_start_date_key);
            tvTime = (TextView) v.findViewById(R.id.tv_getgoods_date);
            tvStratAddress = (TextView) v.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) v.findViewById(R.id.tv_end_address);
            tvGoodsInfo = (TextView) v.findViewById(R.id.tv_goods_info);
            tvOffer = (TextView) v.findViewById(R.id.tv_offer);
            tvBond = (TextView) v.findViewById(R.id.tv_bond);
            tvContact = (TextView) v.findViewById(R.id.tv_contact);
            tvdeSign = (TextView) v.findViewById(R.id.tv_delivery_sign);
            tvGoodsStutas = (TagTextView) v.findViewById(R.id.tv_goods_state);
            tv_car_type = (TextView) v.findViewById(R.id.tv_car_type);
            tv_evaluate = (TextView) v.findViewById(R.id.tv_evaluate);
            ll_evaluate = (LinearLayout) v.findViewById(R.id.ll_evaluate);
            ll_delivery_sign = (LinearLayout) v.findViewById(R.id.ll_delivery_sign);
            ll_insurance = (LinearLayout) v.findViewById(R.id.ll_insurance);
            // Fixed per holder: evaluate shown, delivery-sign and insurance panels hidden, for
            // every row.
            ll_evaluate.setVisibility(View.VISIBLE);
            ll_delivery_sign.setVisibility(View.GONE);
            ll_insurance.setVisibility(View.GONE);

        }
    }

    /**
     * The confirm button starts ACTION_CALL to tel:info only when i is 1, and cancel does nothing.
     * Dialling directly needs the CALL_PHONE permission on Android.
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
