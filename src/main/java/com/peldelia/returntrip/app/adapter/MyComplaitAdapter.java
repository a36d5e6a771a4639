/*
 * Lists a goods owner's waybills that are in progress, the OrderModel items held in the inherited
 * mList. Each row's action button becomes the next step for that waybill: confirm pick-up, watch
 * the driver on a map, confirm delivery, or confirm the returned receipt. Status changes go
 * through updateOrderStatue, which asks the server to move the waybill and, on success, calls the
 * RefreshListener so the owner reloads the list; the receipt confirmation instead updates the row
 * in place. Small inner listener classes carry the model, phone number or target status from bind
 * time to the click. The context must be a BaseActivity, because dialogs and navigation are opened
 * through it.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.CarerMapActivity;
import com.peldelia.returntrip.app.ui.OrderDetailActivity;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.OrderModel;
import com.peldelia.returntrip.widget.TagTextView;

import java.util.List;

public class MyComplaitAdapter extends RefreshAdapter {
    /**
     * Called after a successful status update; while it is null, the change shows only as a toast
     * until the list is reloaded some other way.
     */
    public RefreshListener refreshListener;

    public MyComplaitAdapter(Context context) {
        super(context);
    }

    public MyComplaitAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Sends the user id, the user type as text, the waybill number and the target status. Both
     * failure paths end in the same generic operationFailed toast: a false status is routed to
     * onFailure with the server's "data" property as content, and onFailure does not show that
     * content.
     */
    final void updateOrderStatue(final OrderModel model, final String newStatus, final String tip) {
        HttpRequest.getInstance(mContext)
                .updateWaybillStatus(AppContext.getInstance().getAppUserId2(), AppContext.getInstance().getUserType2() + "",
                        model.getWaybillNo(), newStatus, new CustomAsyncResponehandler() {
                    @Override
                    public void onFailure(Throwable error, String content) {
                        Toast.makeText(mContext, mContext.getString(R.string.operationFailed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResponeModel responeModel) {
                        if (responeModel.isStatus()) {
                            Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                            if (refreshListener != null) {
                                refreshListener.refresh();
                            }
                        } else {
                            onFailure(null, (String) responeModel.getPropertyInJson("data"));
                        }
                    }
                });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ProcessingHolder holder = (ProcessingHolder) viewHolder;
        // Items are cast to OrderModel, so mList must hold only OrderModel objects.
        final OrderModel model = (OrderModel) mList.get(position);
        holder.tvGetTime.setText(model.getPickDatePro() + " " + model.getPickDayRange());
        holder.tvStartAddress.setText(model.getStartFullAddress());
        holder.tvEndAddress.setText(model.getEndFullAddress());
        holder.tvOther.setText(model.getCarModel() + " 需" + model.getCarLength() + "米 " + model.getCargoName());
        // Asks first, and only the dial button of the dialog runs ComunicateClickListener with the
        // cargo or owner phone number.
        holder.tvComuincate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mContext).showDialogWithListener("是否联系该司机", "取消", "拨号", new ComunicateClickListener(model.getCargoOrOwnersPhone()));
            }
        });
        holder.view.setOnClickListener(new ItemClickListener(model));
        // Enabled state and cyan background are reset on every bind, because a recycled holder may
        // still be disabled and grey from a signed row or from a receipt confirmation.
        holder.tvCarerLocation.setEnabled(true);
        holder.tvCarerLocation.setBackgroundResource(R.drawable.btn_solid_cyan);

        // The waybill status chooses the button. Waiting for pick-up asks before moving the
        // waybill to transport, transport opens the map, arrived asks before moving it to signed,
        // and signed handles the receipt. Each branch also stores the matching OrderState constant
        // as the tag of tvGoodsState.
        if (OrderState.ORDER_WAIT_GETGOODS.code.equals(model.getWaybillStatus())) {
            holder.tvGoodsState.setTag(OrderState.ORDER_WAIT_GETGOODS);
            holder.tvCarerLocation.setText("取货确认");
            holder.tvCarerLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) mContext).showDialogWithListener("是否确认取货", "取消", "确认", new UpdateClickListener(model, OrderState.ORDER_STATE_TRANSPORT.code, "取货确认"));
                }
            });
        } else if (OrderState.ORDER_STATE_TRANSPORT.code.equals(model.getWaybillStatus())) {
            holder.tvGoodsState.setTag(OrderState.ORDER_STATE_TRANSPORT);
            holder.tvCarerLocation.setText("司机位置");
            holder.tvCarerLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Latitude and longitude are passed as strings under the keys "lat" and "lng"
                    // for CarerMapActivity to read.
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", model.getOwnersLat());
                    bundle.putString("lng", model.getOwnersLng());
                    ((BaseActivity) mContext).openActivity(bundle, CarerMapActivity.class);
                }
            });
        } else if (OrderState.ORDER_STATE_ARRIVED.code.equals(model.getWaybillStatus())) {
            holder.tvGoodsState.setTag(OrderState.ORDER_STATE_ARRIVED);
            holder.tvCarerLocation.setText("签收确认");
            holder.tvCarerLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) mContext).showDialogWithListener("是否确认收货", "取消", "确认", new UpdateClickListener(model, OrderState.ORDER_STATE_SIGNED.code, "收货确认"));
                }
            });
        } else if (OrderState.ORDER_STATE_SIGNED.code.equals(model.getWaybillStatus())) {
            holder.tvGoodsState.setTag(OrderState.ORDER_STATE_SIGNED);
            // isReceipt "2" is checked before remarks, so a waybill that needs no receipt stays
            // grey whatever its remarks; remarks "1" means the receipt was already confirmed.
            if ("2".equals(model.getIsReceipt())) {
                holder.tvCarerLocation.setText("不需回单");
                // The listener is cleared because a recycled holder may still carry the click
                // listener from an earlier bind.
                holder.tvCarerLocation.setOnClickListener(null);
                holder.tvCarerLocation.setBackgroundResource(R.drawable.btn_solid_gray);
            } else if ("1".equals(model.getRemarks())) {
                holder.tvCarerLocation.setText("已签收回单");
                holder.tvCarerLocation.setOnClickListener(null);
                holder.tvCarerLocation.setBackgroundResource(R.drawable.btn_solid_gray);
            } else {
                holder.tvCarerLocation.setText("确认签收回单");
                holder.tvCarerLocation.setBackgroundResource(R.drawable.btn_solid_cyan);
                holder.tvCarerLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) mContext).showDialogWithListener("是否确认收到回单", "取消", "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Calls sureReceived with the waybill number; on success the row
                                // is updated through the captured holder instead of through
                                // refreshListener, and a failure leaves the button as it was.
                                HttpRequest.getInstance(mContext).sureReceived(model.getWaybillNo(), new CustomAsyncResponehandler() {
                                    @Override
                                    public void onFailure(Throwable error, String content) {

                                    }

                                    @Override
                                    public void onSuccess(ResponeModel responeModel) {
                                        if (responeModel.isStatus()) {
                                            holder.tvCarerLocation.setText("已签收回单");
                                            holder.tvCarerLocation.setEnabled(false);
                                            holder.tvCarerLocation.setBackgroundResource(R.drawable.btn_solid_gray);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_processing_goodsowner, parent, false);
        return new ProcessingHolder(view);
    }

    /**
     * Registers the callback that updateOrderStatue runs after a successful status change.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {
        void refresh();
    }

    // Places a phone call to the given number
    class ComunicateClickListener implements View.OnClickListener {
        /**
         * Number captured at bind time and appended after "tel:".
         */
        String mobile;

        public ComunicateClickListener(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public void onClick(View v) {
            // ACTION_CALL dials at once instead of opening the dialer, which requires the
            // CALL_PHONE permission.
            mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile)));
        }
    }

    /**
     * Opens OrderDetailActivity with the whole model serialized under the key "model", so
     * OrderModel must stay Serializable.
     */
    class ItemClickListener implements View.OnClickListener {
        OrderModel model;

        public ItemClickListener(OrderModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", model);
            ((BaseActivity) mContext).openActivity(bundle, OrderDetailActivity.class);
        }
    }

    /**
     * Caches the row views once per holder; tvGoodsState is a TagTextView whose tag
     * onBindViewHolder sets to the status constant.
     */
    class ProcessingHolder extends RecyclerView.ViewHolder {
        View          view;
        TextView      tvGetTime;
        TagTextView   tvGoodsState;
        TextView      tvStartAddress;
        TextView      tvEndAddress;
        TextView      tvOther;
        TextView      tvCarerCount;
        TextView      tvCheck;
        TextView      tvComuincate;
        TextView      tvCarerLocation;

        public ProcessingHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvGetTime = (TextView) itemView.findViewById(R.id.tv_getgoods_time);
            tvGoodsState = (TagTextView) itemView.findViewById(R.id.tv_goods_state);
            tvStartAddress = (TextView) itemView.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) itemView.findViewById(R.id.tv_end_address);
            tvOther = (TextView) itemView.findViewById(R.id.tv_other);
            tvCarerCount = (TextView) itemView.findViewById(R.id.tv_carer_count);
            tvCheck = (TextView) itemView.findViewById(R.id.tv_check);
            tvComuincate = (TextView) itemView.findViewById(R.id.tv_comunicate);
            tvCarerLocation = (TextView) itemView.findViewById(R.id.tv_carer_location);
        }
    }

    /**
     * Carries the model, target status code and toast text from bind time, so a click applies the
     * status chosen for that row when it was bound.
     */
    class UpdateClickListener implements View.OnClickListener {
        OrderModel model;
        String     newStatus;
        String     tip;

        public UpdateClickListener(OrderModel model, String newStatus, String tip) {
            this.newStatus = newStatus;
            this.tip = tip;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            updateOrderStatue(model, newStatus, tip);
        }
    }
}
