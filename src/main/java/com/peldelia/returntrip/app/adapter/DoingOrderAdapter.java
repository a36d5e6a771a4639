/*
 * Binds the carrier's in-progress waybills into RecyclerView rows and drives a status change for
 * each one. onBindViewHolder fills a row from the CarOrder at its position, picks the state tag
 * and action button from the waybill status, and wires the contact and action buttons to
 * showSureDialog. Confirming that dialog either dials the cargo owner or calls updateOrderStatus,
 * which posts the new status. On success it calls the Action registered through
 * addOnRefreshListener, so that listener must be set before any update succeeds, since it is
 * called without a null check.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.TagTextView;

import java.util.List;

public class DoingOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
     /**
      * The caller's list object itself is kept, so addAll and clearData change the caller's list
      * as well.
      */
     List<CarOrder> list;
     /**
      * Set through addOnRefreshListener and called only after the server accepts a status update.
      */
     Action orderOnclickListener;
    public DoingOrderAdapter(Context context, List<CarOrder> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_wait_sure, parent, false);
        return new DoingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DoingViewHolder h = (DoingViewHolder) holder;
        h.tvStratAddress.setText(list.get(position).getStartAddress());
        h.tvEndAddress.setText(list.get(position).getEndAddress());
        // Date and day range are joined with no separator between them.
        h.tvTime.setText(list.get(position).getPickDatePro() + list.get(position).getPickDayRange());

        h.tv_car_type.setText(list.get(position).getCarModel());
        h.tvGoodsInfo.setText(list.get(position).getCargoType() + " " + list.get(position).getCarLength() + "米");
        h.tvOffer.setText("运费" + list.get(position).getPrice() + "元");
        h.tvBond.setText("保证金" + list.get(position).getCautionMoney() + "元");
        // Highlight the amounts between the label and the trailing unit in red
        SpannableStringBuilder builder1 = new SpannableStringBuilder(h.tvOffer.getText().toString());
        SpannableStringBuilder builder2 = new SpannableStringBuilder(h.tvBond.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The offsets depend on the label lengths: "运费" is two characters and "元" is one, so price
        // 300 gives "运费300元" of length 6, and the span [2,5) covers just "300". If a label text
        // changes, these offsets must change with it.
        builder1.setSpan(redSpan, 2, h.tvOffer.getText().toString().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        h.tvOffer.setText(builder1);
        // Here the label is three characters, so bond 50 gives "保证金50元" of length 6, and the span
        // [3,5) covers "50".
        builder2.setSpan(redSpan, 3, h.tvBond.getText().toString().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        h.tvBond.setText(builder2);
        h.tvGoodsStutas.setVisibility(View.VISIBLE);
        // Integer.valueOf throws NumberFormatException if the status string is not numeric.
        final int intValue = Integer.valueOf(list.get(position).getWaybillStatus());

        // Status 2 maps to ORDER_WAIT_GETGOODS, and the button offers pickup confirmation.
        if (intValue == 2) {
            h.tvGoodsStutas.setTab(OrderState.ORDER_WAIT_GETGOODS);
            h.tvdeSign.setText("取货确认");
            h.tvdeSign.setVisibility(View.VISIBLE);
        } else if (intValue == 3) {
            h.tvGoodsStutas.setTab(OrderState.ORDER_WAIT_CARGO_COMFIRM);
            h.tvdeSign.setText("取货确认");
            h.tvdeSign.setVisibility(View.INVISIBLE);
        } else if (intValue == 4) {
            h.tvGoodsStutas.setTab(OrderState.ORDER_STATE_TRANSPORT);
            h.tvdeSign.setText("交货签到");
            h.tvdeSign.setVisibility(View.VISIBLE);
        } else if (intValue == 5) {
            h.tvGoodsStutas.setTab(OrderState.ORDER_STATE_ARRIVED);
            h.tvdeSign.setVisibility(View.GONE);
        }

        // Both listeners capture the position at bind time and read the list at that index when
        // clicked.
        h.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 makes the dialog's confirm button dial the phone number passed as info.
                showSureDialog("确认拨通" + list.get(position).getCargoNickName() + "？", "拨号", 1, list.get(position).getCargoOrOwnersPhone());
            }
        });
        h.tvdeSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 2 sends new status 3, and any other status sends 5. Of the handled
                // statuses, the button is visible only for 2 and 4, so a status-4 row moves to 5.
                if (intValue == 2) {
                    showSureDialog("确认取货？", "确认", 3, list.get(position).getWaybillNo());
                } else {
                    showSureDialog("确认交货？", "确认", 5, list.get(position).getWaybillNo());
                }
            }
        });
    }

    /**
     * Holds the row's views, looked up once when the row is created so that each bind can reuse
     * them.
     */
    public static class DoingViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public TextView tvStratAddress;
        public TextView tvEndAddress;
        public TextView tvGoodsInfo;
        public TextView tvOffer;
        public TextView tvBond;
        public TextView tvContact;
        public TextView tvdeSign;
        public TagTextView tvGoodsStutas;
        public TextView tv_car_type;

        public DoingViewHolder(View v) {
            super(v);
            tvTime = (TextView) v.findViewById(R.id.tv_getgoods_date);
            tvStratAddress = (TextView) v.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) v.findViewById(R.id.tv_end_address);
            tvGoodsInfo = (TextView) v.findViewById(R.id.tv_goods_info);
            tvOffer = (TextView) v.findViewById(R.id.tv_offer);
            tvBond = (TextView) v.findViewById(R.id.tv_bond);
            tvContact = (TextView) v.findViewById(R.id.tv_contact);

            tvdeSign = (TextView) v.findViewById(R.id.tv_delivery_sign);
            tvGoodsStutas = (TagTextView) v.findViewById(R.id.tv_goods_state);
            tv_car_type=(TextView)v.findViewById(R.id.tv_car_type);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public CarOrder getItem(int position) {
        return list.get(position);
    }
    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method
     * afterwards for the new rows to appear.
     */
    public void addAll(List<CarOrder> list) {
        this.list.addAll(list);
    }

    /**
     * Unlike addAll, this notifies right away, so the list shows empty at once.
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }
    public void addOnRefreshListener(Action l) {
        this.orderOnclickListener = l;
    }
    /**
     * Shows a confirm/cancel dialog whose positive button acts by type. Type 1 starts ACTION_CALL
     * to tel:info, while types 3 and 5 send that number as the new status for waybill info. Any
     * other type leaves the positive button doing nothing. ACTION_CALL needs the CALL_PHONE
     * permission, or startActivity throws SecurityException.
     */
    public void showSureDialog(String name, String title, final int type, final String info) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.build().setMessage(name).setPositiveButton(title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + info));
                    context.startActivity(intent);

                } else if (type == 3) {
                    updateOrderStatus("取货成功", 3, info);
                } else if (type == 5) {
                    updateOrderStatus("交货成功", 5, info);
                }

            }
        })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .show();
    }
    /**
     * Sends the user id, the fixed value "2", the waybill number and the new status as a string.
     */
    final void updateOrderStatus(final String str, final int type, String waybillNo) {
        HttpRequest.getInstance(context).updateWaybillStatus(AppContext.getInstance().getAppUserId2(), "2", waybillNo, String.valueOf(type), new CustomAsyncResponehandler() {
            @Override
            public void onSuccess(final ResponeModel model) {
                // A reply whose status is false is routed to onFailure with the server's "data"
                // text, so both kinds of failure end in the same toast.
                if (model.isStatus()) {
                    orderOnclickListener.onComplete();
                }
                else{
                    onFailure(null, (String)model.getPropertyInJson("data"));
                }
            }

            @Override
            public void onFailure(Throwable e, String s) {
                // Falls back to a generic failure message when s is null.
                Toast.makeText(context, s != null ? s : "操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
