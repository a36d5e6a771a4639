/*
 * Lists orders that have complaints, reusing the goods-owner processing row layout with its option
 * bar hidden. Binding branches on the waybill type. Type "1" (land) shows full addresses, the car
 * requirement and a land icon, and hides the ship row. Any other type shows the ship row:
 * container ships get short addresses and a box summary, and other ships get full addresses and
 * their dimensions. Tapping a row opens the complaint result screen with the model under "action",
 * and the status tag comes from OrderState.fromCode. Callers can also store a refresh callback on
 * the adapter.
 */
package com.peldelia.returntrip.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.ComplaintResultActivity;
import com.peldelia.returntrip.app.ui.OrderDetailActivity;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.model.other.BoxModel;
import com.peldelia.returntrip.model.other.ComplaintModel;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.widget.TagTextView;

import java.util.List;

/**
 * 投诉的订单
 */
public class ComplaintAdapter extends RefreshAdapter {


    public ComplaintAdapter(Context context) {
        super(context);

    }

    public ComplaintAdapter(Context context, List<?> mList) {
        super(context, mList);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_processing_goodsowner, parent, false);
        return new ProcessingHolder(view);
    }

    /**
     * Parses the waybill's JSON box array and joins the entries as "name*num" separated by commas,
     * with no trailing comma. For example, entries A×2 and B×1 give "A*2,B*1". A null or empty
     * parse result gives an empty string.
     */
    private String getBoxs(ComplaintModel model) {//组装箱量
        StringBuffer buffer = new StringBuffer();
        List<BoxModel> list = JsonUtils.parseArray(model.getAppWaybillBoxs(),
                BoxModel.class);
        if (list != null && !list.isEmpty()) {//如果集装箱的个数大于零，显示箱子名称*数量
            for (int i = 0; i < list.size(); i++) {
                BoxModel item = list.get(i);
                buffer.append(item.getBoxTypeName()).append("*")
                        .append(item.getNum());
                if (i < list.size() - 1) {
                    buffer.append(",");
                }
            }
        }
        return buffer.toString();
    }

    /**
     * 其他信息。同上
     */
    private String getOtherInfo(ComplaintModel model) {
        // Unlike getBoxs, this puts a comma after every entry, including the last, so the same two
        // entries give "A*2,B*1,".
        List<BoxModel> boxList = JsonUtils.parseArray(
                model.getAppWaybillBoxs(), BoxModel.class);
        StringBuffer otherBuffer = new StringBuffer();
        if (boxList != null && !boxList.isEmpty()) {
            for (BoxModel boxModel : boxList) {
                otherBuffer.append(boxModel.getBoxTypeName() + "*"
                        + boxModel.getNum() + ",");
            }
        }
        return otherBuffer.toString();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProcessingHolder viewHolder = (ProcessingHolder) holder;

        // The cast requires the list to hold ComplaintModel items. The model is final so that the
        // click listener can capture it.
        final ComplaintModel model = (ComplaintModel) mList.get(position);
        // Shows the pickup date and the time range, separated by a space.
        viewHolder.tvGetTime.setText(model.getPickDatePro() + " "
                + model.getPickDayRange());//显示提货时间+提货时间段
        // Only the exact string "1" counts as land. Any other value, including null, takes the sea
        // branch.
        if ("1".equals(model.getWaybillType())) {// 陆运
            viewHolder.tvStartAddress.setText(model.getStartFullAddress());
            viewHolder.tvEndAddress.setText(model.getEndFullAddress());
            viewHolder.tvOther.setText(model.getCarModel() + " 需"
                    + model.getCarLength() + "米 " + model.getCargoType());
            viewHolder.ivTrans.setVisibility(View.VISIBLE);
            viewHolder.ivTrans.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.order_land));
            // Each branch sets the ship row's visibility and the icon, so a recycled row does not
            // keep the state from its previous bind.
            viewHolder.lyShipType.setVisibility(View.GONE);
        } else {// 海运
            viewHolder.lyShipType.setVisibility(View.VISIBLE);
            // Only an exact match on "集装箱船" (container ship) uses the short addresses and the box
            // summary from getBoxs.
            if ("集装箱船".equals(model.getShipModel())) {
                viewHolder.tvStartAddress.setText(model.getStartAddress());
                viewHolder.tvEndAddress.setText(model.getEndAddress());
                viewHolder.tvOther.setText(model.getCargoType()
                        + " 需" + getBoxs(model));
                viewHolder.tvShipType.setText(model.getShipModel());
            } else {
                viewHolder.tvStartAddress.setText(model.getStartFullAddress());
                viewHolder.tvEndAddress.setText(model.getEndFullAddress());
                viewHolder.tvOther.setText(model.getCargoType());
                // For example, model X with length 30, width 8 and depth 3 shows as "X 长30米宽8米
                // 吃水3米".
                viewHolder.tvShipType.setText(model.getShipModel() + " 长"
                        + model.getShipLength() + "米" + "宽" + model.getShipWidth()
                        + "米" + " 吃水" + model.getShipDepth() + "米");
            }
            viewHolder.ivTrans.setVisibility(View.VISIBLE);
            viewHolder.ivTrans
                    .setImageBitmap((BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.order_sea)));
        }

        // The listener is set again on every bind, so it opens the complaint currently shown. This
        // path casts the context to Activity, not BaseActivity.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent confirmationFrontShip = new Intent(
                        mContext,
                        ComplaintResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", model);
                confirmationFrontShip.putExtras(bundle);
                ((Activity) mContext).startActivity(confirmationFrontShip);
            }
        });
        // The state tag is set on every bind for both branches, using the enum that the status
        // code maps to.
        viewHolder.tvGoodsState.setTab(OrderState.fromCode(model.getWaybillStatus()));
    }


    /**
     * Opens the order detail screen with the model under the key "model". It goes through
     * BaseActivity.openActivity, so the adapter's context must be a BaseActivity.
     */
    class ItemClickListener implements View.OnClickListener {
        final ComplaintAdapter adapter;
        ComplaintModel model;

        public ItemClickListener(ComplaintAdapter adapter, ComplaintModel model) {
            this.adapter = adapter;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", model);
            ((BaseActivity) adapter.mContext).openActivity(bundle, OrderDetailActivity.class);
        }

    }

    /**
     * Looks up every view of the shared layout once, at creation, including views that binding
     * never fills.
     */
    class ProcessingHolder extends RecyclerView.ViewHolder {
        TextView tvGetTime;
        TagTextView tvGoodsState;
        TextView tvStartAddress;
        TextView tvEndAddress;
        TextView tvOther;
        TextView tvCarerCount;
        TextView tvCheck;
        TextView tvComuincate;
        TextView tvCarerLocation;
        ImageView ivTrans;
        View view;
        TextView tvComplaintResult;
        TextView tvShipType;
        LinearLayout lyShipType;

        public ProcessingHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvGetTime = (TextView) itemView.findViewById(R.id.tv_getgoods_time);
            tvGoodsState = (TagTextView) itemView.findViewById(R.id.tv_goods_state);
            tvStartAddress = (TextView) itemView.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) itemView.findViewById(R.id.tv_end_address);
            tvOther = (TextView) itemView.findViewById(R.id.tv_other);
            tvCarerCount = (TextView) itemView.findViewById(R.id.tv_carer_count);
            tvCheck = (TextView) itemView.findViewById(R.id.tv_check);
            tvComuincate = (TextView) itemView.findViewById(R.id.tv_comunicate);
            tvCarerLocation = (TextView) itemView.findViewById(R.id.tv_carer_location);
            ivTrans = (ImageView) itemView.findViewById(R.id.iv_trans);
            tvComplaintResult = (TextView) itemView.findViewById(R.id.tv_complate_result);
            tvShipType = (TextView) itemView.findViewById(R.id.tv_ship_type);
            lyShipType = (LinearLayout) itemView.findViewById(R.id.ly_ship_type);
            // The option bar is hidden once, when the holder is created. Nothing in binding shows
            // it again, so it stays hidden on every recycled row.
            itemView.findViewById(R.id.ly_option).setVisibility(View.GONE);

        }
    }

    /**
     * Stored only through the setter. The adapter itself never calls refresh.
     */
    public RefreshListener refreshListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * A single callback that lets the owner of the adapter be asked to reload the list.
     */
    public interface RefreshListener {
        public void refresh();
    }
}
