/*
 * Lists a ship owner's in-progress waybills (CarOrder) with route, pickup time, cargo, ship
 * details, a red-highlighted price and deposit, and a status tag. The contact button asks for
 * confirmation, then places a phone call. The sign button asks for confirmation, then sends a
 * pickup (3) or delivery (5) status update to the server. A successful update calls the Action
 * registered through addOnRefreshListener, so the host can reload the list. clearData notifies the
 * RecyclerView; addAll does not.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.callbacks.Action;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.CarOrder;
import com.peldelia.returntrip.model.other.ShipCase;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.TagTextView;

import java.util.List;

public class ShipDoingOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<CarOrder> list;
    /**
     * Called after each successful status update. It stays null until addOnRefreshListener is
     * called.
     */
    Action orderOnclickListener;

    public ShipDoingOrderAdapter(Context context, List<CarOrder> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DoingViewHolder doingViewHolder = (DoingViewHolder) holder;
        doingViewHolder.tvStratAddress.setText("起始地   " + list.get(position).getStartAddress());
        doingViewHolder.tvEndAddress.setText("目的地   " + list.get(position).getEndAddress());
        doingViewHolder.tvTime.setText(list.get(position).getPickDatePro() + list.get(position).getPickDayRange());

        // Joins the waybill's boxes as "name*count" separated by ", " and prefixes "需". For
        // example, boxes A (num 2) and B (num 1) give "需A*2, B*1". haveBox becomes true only if at
        // least one box was seen, so a non-null empty list still leads to the no-box branch.
        String boxStr = "";
        boolean haveBox = false;
        List<ShipCase> shipCaseList = list.get(position).getAppWaybillBoxs();
        if(shipCaseList!=null) {
            for (ShipCase shipCase : shipCaseList) {
                if (!TextUtils.isEmpty(boxStr))
                    boxStr += ", ";
                boxStr += shipCase.getBoxTypeName() + "*" + shipCase.getNum();
                haveBox = true;
            }
            boxStr = "需" + boxStr;
        }

        // With boxes, the cargo line carries the box list and the ship line shows only the model.
        // Without boxes, the ship line spells out length, width and draught in metres.
        if(haveBox) {
            doingViewHolder.tvGoodsInfo.setText(list.get(position).getCargoType() + boxStr);
            doingViewHolder.tv_car_type.setText(list.get(position).getShipModel());
        }else{
            doingViewHolder.tvGoodsInfo.setText(list.get(position).getCargoType());
            doingViewHolder.tv_car_type.setText(list.get(position).getShipModel()
                    + " 长" + list.get(position).getShipLength() + "米"
                    + " 宽" + list.get(position).getShipWidth() + "米"
                    + " 吃水" + list.get(position).getShipDepth() + "米");
        }
        doingViewHolder.iv_car_type.setImageResource(R.mipmap.iconfont_androidboat);
        doingViewHolder.tvOffer.setText("船主报价" + list.get(position).getPrice() + "元");
        doingViewHolder.tvBond.setText("保证金" + list.get(position).getCautionMoney() + "元");
        // The spans start after the fixed prefixes and stop before the final "元". For a price of
        // 1200 the text is "船主报价1200元" (length 9), so the span runs from 4 to 8 and colours
        // "1200". For a deposit of 500 the text is "保证金500元" (length 7), so the span runs from 3
        // to 6 and colours "500".
        SpannableStringBuilder style = new SpannableStringBuilder(doingViewHolder.tvOffer.getText().toString());
        SpannableStringBuilder style2 = new SpannableStringBuilder(doingViewHolder.tvBond.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // Color the amount red, leaving out the label and the trailing unit
        style.setSpan(redSpan, 4, doingViewHolder.tvOffer.getText().toString().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        doingViewHolder.tvOffer.setText(style);
        style2.setSpan(redSpan, 3, doingViewHolder.tvBond.getText().toString().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        doingViewHolder.tvBond.setText(style2);

        doingViewHolder.tvGoodsStutas.setVisibility(View.VISIBLE);
        // Parses the status text as an integer, so a non-numeric status throws here. The value is
        // final so the sign listener can read it. Status 2 shows a pickup button, 3 keeps the
        // button's space but hides it, 4 shows a delivery button, and 5 removes it.
        final int intValue = Integer.valueOf((list.get(position).getWaybillStatus()));
        if(intValue == 2){
            doingViewHolder.tvGoodsStutas.setTab(OrderState.ORDER_WAIT_GETGOODS);
            doingViewHolder.tvdeSign.setText("取货确认");
            doingViewHolder.tvdeSign.setVisibility(View.VISIBLE);

        }else if(intValue == 3){
            doingViewHolder.tvGoodsStutas.setTab(OrderState.ORDER_WAIT_CARGO_COMFIRM);
            doingViewHolder.tvdeSign.setText("取货确认");
            doingViewHolder.tvdeSign.setVisibility(View.INVISIBLE);
        }else if(intValue == 4){
            doingViewHolder.tvGoodsStutas.setTab(OrderState.ORDER_STATE_TRANSPORT);
            doingViewHolder.tvdeSign.setText("交货签到");
            doingViewHolder.tvdeSign.setVisibility(View.VISIBLE);
        }else if(intValue == 5){
            doingViewHolder.tvGoodsStutas.setTab(OrderState.ORDER_STATE_ARRIVED);
            doingViewHolder.tvdeSign.setVisibility(View.GONE);
        }
        // Type 1 makes the confirmation dialog dial the cargo owner's phone number instead of
        // updating the waybill.
        doingViewHolder.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = 1;
                showSureDialog("确认拨通" + list.get(position).getCargoNickName() + "？", "拨号", type, list.get(position).getCargoOrOwnersPhone());

            }
        });
        doingViewHolder.tvdeSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title;
                int type;
                // The sign button is visible only for statuses 2 and 4 here, so the else branch
                // serves status 4. It sends type 5, delivery, while status 2 sends type 3, pickup.
                if (intValue == 2) {
                    title = "确认取货？";
                    type = 3;//取货
                    showSureDialog(title, "确认",type,list.get(position).getWaybillNo());
                } else {
                    title = "确认交货？";
                    type = 5;//交货
                    showSureDialog(title, "确认",type,list.get(position).getWaybillNo());
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_wait_sure,
                parent, false);
        return new DoingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public CarOrder getItem(int position) {
        return list.get(position);
    }

    /**
     * Shows a confirm dialog whose positive action depends on type. Type 1 dials info as a tel:
     * URI with ACTION_CALL, which needs the CALL_PHONE permission. Types 3 and 5 send info as a
     * waybill number to updateOrderStatus. Any other type does nothing.
     */
    public void showSureDialog(String title, String btText, final int type, final String info) {

        CustomAlertDialog alertDialog = new CustomAlertDialog(context);
        alertDialog.build().setMessage(title).setPositiveButton(btText, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (type == 1) {
                    context.startActivity(new Intent(Intent.ACTION_CALL, Uri
                            .parse("tel:" + info)));
                } else if(type == 3){
                    updateOrderStatus("取货成功", type,info);
                }else if(type == 5){
                    updateOrderStatus("交货成功", type,info);
                }
            }
        }).setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

     /**
      * type is sent as the new status alongside the ship owner's user type "3". On success the listener from
      * addOnRefreshListener is invoked, so it must be set before a button is confirmed.
      */
     final void updateOrderStatus(final String title, final int type, String waybillNo){
        // A response whose status is false is passed to onFailure with the server's "data"
        // message, so both failure paths end in the same toast. An empty or null message falls
        // back to "操作失败".
        HttpRequest.getInstance(context).updateWaybillStatus(AppContext.getInstance().getAppUserId2(), "3", waybillNo, String.valueOf(type), new CustomAsyncResponehandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                Toast.makeText(context, TextUtils.isEmpty(content) ? "操作失败" : content, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(ResponeModel respone) {
                if(respone.isStatus()==true){
                    orderOnclickListener.onComplete();
                }else{
                    onFailure(null,(String)respone.getPropertyInJson("data"));
                }
            }
        });
    }

    /**
     * Static holder whose public fields are resolved once per inflated item_car_wait_sure row and
     * then reused across binds.
     */
    public static class DoingViewHolder extends RecyclerView.ViewHolder{
        public TextView tvTime;
        public TextView tvStratAddress;
        public TextView tvEndAddress;
        public TextView tvGoodsInfo;
        public TextView tvOffer;
        public TextView tvBond;
        public TextView tvContact;
        public TextView tvdeSign;
        public ImageView iv_car_type;
        public TagTextView tvGoodsStutas;
        public TextView tv_car_type;//车型

        public DoingViewHolder(View itemView) {
            super(itemView);
            iv_car_type = (ImageView) itemView.findViewById(R.id.iv_car_type);
            tvTime = (TextView) itemView.findViewById(R.id.tv_getgoods_date);
            tvStratAddress = (TextView) itemView.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) itemView.findViewById(R.id.tv_end_address);
            tvGoodsInfo = (TextView) itemView.findViewById(R.id.tv_goods_info);
            tvOffer = (TextView) itemView.findViewById(R.id.tv_offer);
            tvBond = (TextView) itemView.findViewById(R.id.tv_bond);
            tvContact = (TextView) itemView.findViewById(R.id.tv_contact);
            tvdeSign = (TextView) itemView.findViewById(R.id.tv_delivery_sign);
            tvGoodsStutas = (TagTextView) itemView.findViewById(R.id.tv_goods_state);
            tv_car_type=(TextView)itemView.findViewById(R.id.tv_car_type);
        }
    }

    /**
     * Replaces any earlier listener; only one Action is kept.
     */
    public void addOnRefreshListener(Action orderOnclickListener) {
        this.orderOnclickListener = orderOnclickListener;
    }


    public void addAll(List<CarOrder> mList){
         // Appends to the same list the adapter was built with, without notifying the
         // RecyclerView, so the caller must refresh the view afterwards.
         list.addAll(mList);
    }

    public void clearData(){
        list.clear();
        // Clears the shared list and redraws at once, so the RecyclerView never reads stale
        // positions.
        notifyDataSetChanged();
    }

}
