/*
 * Binds rows for a list of in-progress orders, choosing text, icons and click actions from the
 * waybill type (land or ship) and then from the waybill status. Each row's action button is set up
 * again for its status: it may ask to confirm pickup or delivery, open a map at the owner's
 * coordinates, or confirm a returned receipt. A confirmed dialog hands an UpdateClickListener to
 * updateOrderStatue, and a successful change calls the registered RefreshListener so the owner can
 * reload. The context is cast to BaseActivity for dialogs and navigation, so the adapter must be
 * built with one.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView.ViewHolder;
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
import com.peldelia.returntrip.app.ui.OrderDetailBySeaActivity;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.BoxModel;
import com.peldelia.returntrip.model.other.OrderModel;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.List;

public class ProcessGoodsAdapter extends RefreshAdapter {


    /**
     * Optional callback fired after a successful status change; while it is null, nothing reloads.
     */
    public RefreshListener refreshListener;

    public ProcessGoodsAdapter(Context context, List mList) {
        super(context, mList);
    }

    public ProcessGoodsAdapter(Context context) {
        super(context);
    }

    /**
     * 拼接箱型及数量
     */
    private String getBoxs(OrderModel model) {
        StringBuffer boxs = new StringBuffer();

        // The box list arrives as a JSON string parsed into BoxModel items; a null or empty result
        // skips the loop and the method returns an empty string.
        List<BoxModel> models = JsonUtils.parseArray(model.getAppWaybillBoxs(), BoxModel.class);
        if (models != null && !models.isEmpty()) {
            for (int i = 0; i < models.size(); i++) {
                BoxModel boxModel = models.get(i);
                boxs.append(boxModel.getBoxTypeName()).append("*").append(boxModel.getNum());
                // The comma goes only between entries, so boxes A with 2 and B with 1 give
                // "A*2,B*1" with no trailing comma.
                if (i < models.size() - 1) {
                    boxs.append(",");
                }
            }
        }
        return boxs.toString();
    }


    /**
     * 修改订单状态
     */
    final void updateOrderStatue(final OrderModel model, final String newState, final String tip) {
        // Sends the user id, the user type as a string, the waybill number and the target status;
        // the result comes back asynchronously through the handler below, so nothing on the row
        // changes here.
        HttpRequest.getInstance(mContext).updateWaybillStatus(AppContext.getInstance().getAppUserId2(), AppContext.getInstance().getUserType2() + "", model.getWaybillNo(), newState, new CustomAsyncResponehandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResponeModel responeModel) {
                // Only a true status counts as success: it shows the caller's tip and asks the
                // listener to reload, which is how the new status reaches the screen.
                if (responeModel.isStatus()) {
                    Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                    if (refreshListener != null) {
                        refreshListener.refresh();
                    }
                } else {
                    // A rejected request reuses the failure path and toasts the response's "data"
                    // property as the message.
                    onFailure(null, (String) responeModel.getPropertyInJson("data"));
                }

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, because RecyclerView attaches
        // it itself; the holder then looks up the child views once.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_processing_goodsowner, parent, false);
        return new ProcessingHolder(this, convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so every label and listener set below must be written on each
        // bind, or a previous row's action would remain.
        final ProcessingHolder vh = (ProcessingHolder) holder;
        final OrderModel model = (OrderModel) mList.get(position);
        vh.tvGetTime.setText(model.getPickDatePro() + " " + model.getPickDayRange());

        //起点到终点
        vh.tvStartAddress.setText(model.getStartFullAddress());
        vh.tvEndAddress.setText(model.getEndFullAddress());
        // Waybill type "1" takes the land branch; any other value, null included, is treated as a
        // ship order.
        if ("1".equals(model.getWaybillType())) {//陆运
            vh.tvOther.setText(model.getCarModel() + " 需" + model.getCarLength() + "米 " + model.getCargoName());
            vh.ivTrans.setVisibility(View.VISIBLE);
            vh.ivTrans.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.order_land));

            vh.view.setOnClickListener(new ItemClickListener(this, model));

            // This is the button's default text; the status blocks below may replace it, and in
            // the in-transit state it stays and becomes the map screen's title.
            vh.tvCarerLocation.setText("司机位置");
            vh.tvComuincate.setText("联系司机");
            vh.tvComuincate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) mContext).showDialogWithListener("是否联系该司机", "取消", "拨号", new ComunicateClickListener(ProcessGoodsAdapter.this, model.getCargoOrOwnersPhone()));
                }
            });
            // The ship-size row is hidden here and shown in the other branch, since a recycled
            // holder may have been a ship row before.
            vh.lyShipType.setVisibility(View.GONE);
        } else {
            vh.lyShipType.setVisibility(View.VISIBLE);
            // Container ships show the cargo type plus the box list from getBoxs; other ships show
            // their length, width and draught in metres instead.
            if ("集装箱船".equals(model.getShipModel())) {
                vh.tvOther.setText(model.getCargoType() + " 需" + getBoxs(model));
                vh.tvShipType.setText(model.getShipModel());
            } else {
                vh.tvOther.setText(model.getCargoType());
                vh.tvShipType.setText(model.getShipModel() + " 长" + model.getShipLength() + "米" + "宽" + model.getShipWidth() + "米" + " 吃水" + model.getShipDepth() + "米");
            }
            vh.ivTrans.setVisibility(View.VISIBLE);
            vh.ivTrans.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.order_sea));
            vh.view.setOnClickListener(new ItemBySeaClickListener(this, model));

            vh.tvCarerLocation.setText("船主位置");
            vh.tvComuincate.setText("联系船主");
            vh.tvComuincate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) mContext).showDialogWithListener("是否联系该船主", "取消", "拨号", new ComunicateClickListener(ProcessGoodsAdapter.this, model.getCargoOrOwnersPhone()));

                }
            });

        }//订单类型


        // Resets the action button before the status checks: it is enabled again (a confirmed
        // receipt disables it), the old listener is dropped and the cyan background comes back.
        vh.tvCarerLocation.setEnabled(true);
        vh.tvCarerLocation.setOnClickListener(null);
        vh.tvCarerLocation.setBackgroundResource(R.drawable.btn_solid_cyan);
        // While awaiting confirmation, the button asks to confirm pickup and, once confirmed,
        // moves the order to the transport status.
        if (OrderState.ORDER_WAIT_CARGO_COMFIRM.code.equals(model.getWaybillStatus())) {//待货主确认
            vh.tvGoodsState.setTab(OrderState.ORDER_WAIT_CARGO_COMFIRM);
            vh.tvCarerLocation.setText("取货确认");
            vh.tvCarerLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) mContext).showDialogWithListener("是否确认取货", "取消", "确认", new UpdateClickListener(ProcessGoodsAdapter.this, model, OrderState.ORDER_STATE_TRANSPORT.code, "取货确认"));
                }
            });
            vh.tvCarerLocation.setVisibility(View.VISIBLE);

        } else if (OrderState.ORDER_STATE_TRANSPORT.code.equals(model.getWaybillStatus())) {//运输中
            vh.tvGoodsState.setTab(OrderState.ORDER_STATE_TRANSPORT);

            // In transit, the button keeps the type label and opens the map screen at the owner's
            // latitude and longitude.
            vh.tvCarerLocation.setVisibility(View.VISIBLE);
            vh.tvCarerLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    // The map title is read from the clicked button's current text.
                    extras.putString("title", ((TextView) v).getText().toString());
                    extras.putString("lat", model.getOwnersLat());
                    extras.putString("lng", model.getOwnersLng());
                    ((BaseActivity) mContext).openActivity(extras, CarerMapActivity.class);
                }
            });
        } else if (OrderState.ORDER_STATE_ARRIVED.code.equals(model.getWaybillStatus())) {//已送达
            vh.tvGoodsState.setTab(OrderState.ORDER_STATE_ARRIVED);
            vh.tvCarerLocation.setVisibility(View.VISIBLE);
            vh.tvCarerLocation.setText("签收确认");
            vh.tvCarerLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) mContext).showDialogWithListener("是否确认收货", "取消", "确认", new UpdateClickListener(ProcessGoodsAdapter.this, model, OrderState.ORDER_STATE_SIGNED.code, "收货确认"));
                }
            });

        } else if (OrderState.ORDER_STATE_SIGNED.code.equals(model.getWaybillStatus())) {//已签收
            // Signed orders keep the button visible, but it only acts when a receipt is still
            // needed and not yet confirmed; the two gray states have no listener because of the
            // reset above.
            vh.tvCarerLocation.setVisibility(View.VISIBLE);
            vh.tvGoodsState.setTab(OrderState.ORDER_STATE_SIGNED);
            if ("2".equals(model.getIsReceipt())) {//不需要回单
                vh.tvCarerLocation.setText("不需回单");
                vh.tvCarerLocation.setBackgroundResource(R.drawable.btn_solid_gray);
            } else {//已签收需要回单
                // Remarks "1" marks the returned receipt as confirmed, and the success handler
                // below sets it.
                if ("1".equals(model.getRemarks())) {//已经签收
                    vh.tvCarerLocation.setText("已签收回单");
                    vh.tvCarerLocation.setBackgroundResource(R.drawable.btn_solid_gray);
                } else {//未签收
                    vh.tvCarerLocation.setText("确认签收回单");
                    vh.tvCarerLocation.setBackgroundResource(R.drawable.btn_solid_cyan);

                    vh.tvCarerLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((BaseActivity) mContext).showDialogWithListener("是否确认收到回单", "取消", "确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirms the returned receipt for this waybill; on success
                                    // the row is updated in place rather than through the refresh
                                    // listener.
                                    HttpRequest.getInstance(mContext).sureReceived(model.getWaybillNo(), new CustomAsyncResponehandler() {
                                        @Override
                                        public void onFailure(Throwable error, String content) {

                                        }

                                        @Override
                                        public void onSuccess(ResponeModel responeModel) {
                                            if (responeModel.isStatus()) {
                                                vh.tvCarerLocation.setText("已签收回单");
                                                vh.tvCarerLocation.setEnabled(false);
                                                vh.tvCarerLocation.setBackgroundResource(R.drawable.btn_solid_gray);
                                                // Writing the remarks back to the model makes a
                                                // later rebind take the already-confirmed branch, so
                                                // the gray state survives recycling even though the
                                                // button is enabled again at the top.
                                                model.setRemarks("1");

                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });

                }
            }
        } else {
            // Any other status still shows its tag through fromCode, while the button turns
            // INVISIBLE so it keeps its space in the layout.
            vh.tvGoodsState.setTab(OrderState.fromCode(model.getWaybillStatus()));
            vh.tvCarerLocation.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reloads.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Implemented by the list owner to reload data after a successful status update.
     */
    public interface RefreshListener {
        void refresh();
    }
}
