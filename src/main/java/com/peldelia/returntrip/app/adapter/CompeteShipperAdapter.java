/*
 * Shows each shipowner bid from the base adapter's list as a row: the quoted price and the deposit
 * appear in red, followed by the ship name, model and dimensions. Tapping the choose button opens
 * the confirm screen, and tapping the rest of the row opens the detail screen. Before either
 * opens, the adapter's waybill id and pay type are written onto the bid model, which is then
 * passed as the "data" extra with request code 100. A nested response handler shows the result of
 * a network call as a toast, and on success sets RESULT_OK and finishes the host. The context must
 * be a BaseActivity, because both the click paths and the success path cast it to one.
 */
package com.peldelia.returntrip.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.ConfirmShipperActivity;
import com.peldelia.returntrip.app.ui.ShipDetailActivity;
import com.peldelia.returntrip.enums.PaymentMethod;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.QuotePriceShipModel;

import java.util.List;

/**
 * 用来显示竞价详情
 */
public class CompeteShipperAdapter extends RefreshAdapter {
    /**
     * These values belong to the whole adapter, not to one row. They are copied onto a bid only
     * when that bid is clicked, so the next screen receives them together with the bid.
     */
    String waybillId = null;
    String waybillPayType = null;

    public CompeteShipperAdapter(Context context, String waybillId,
                                 String waybillPayType) {
        super(context);
        this.waybillId = waybillId;
        this.waybillPayType = waybillPayType;
    }

    public CompeteShipperAdapter(Context context, List<?> modelList,
                                 String waybillId, String waybillPayType) {
        super(context, modelList);
        this.waybillId = waybillId;
        this.waybillPayType = waybillPayType;
    }

    /**
     * Returns the full quote when the pay type matches the ONLINE code, and the deposit otherwise.
     * A null pay type gives the deposit, because equals is called on the constant.
     */
    private String getPrepayMoney(String waybillPayType,
                                  QuotePriceShipModel model) {//根据支付类型得到预付金额
        if (PaymentMethod.ONLINE.code.equals(waybillPayType)) {
            return model.getPrice();
        } else {
            return model.getCautionMoney();
        }
    }

    /**
     * The span bounds are the buffer lengths measured before and after the amount is appended. For
     * example, "船主报价" plus "1200" gives start 4 and end 8, so only the amount is red. A null
     * amount is appended as the text "null".
     */
    private SpannableString getText(String startStr, String redStr,
                                    String endStr) {//在TextView中显示时，需要突出显示的金额。用如下方法改变TextView中某部分的文字的颜色
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int end = 0;
        sb.append(startStr);
        start = sb.length();
        sb.append(redStr);
        end = sb.length();
        sb.append(endStr);
        SpannableString styledText = new SpannableString(sb.toString());
        styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompeteViewHolder viewHolder = (CompeteViewHolder) holder;
        // The cast requires the list to hold QuotePriceShipModel items. The model is final so that
        // both click listeners can capture this row's bid.
        final QuotePriceShipModel model = (QuotePriceShipModel) mList.get(position);
        viewHolder.tvPrice.setText(getText("船主报价", model.getPrice(), "元"));//设置TextVIew文本区域的文本内容显示
        viewHolder.tvEarnestMoney.setText(getText("保证金", model.getCautionMoney(), "元"));
        viewHolder.tvName.setText(model.getShipName());
        viewHolder.tvType.setText(model.getShipModel());
        // For example, a length of 30 and a width of 8 show as "30米*8米".
        viewHolder.tvSize.setText(model.getShipLength() + "米*" + model.getShipWidth() + "米");//显示文本内容
        viewHolder.tvDepth.setText(model.getShipDepth() + "米");
        // Both listeners are set again on every bind, so a recycled row always opens the bid it
        // currently shows.
        viewHolder.tvChoose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent stride = new Intent(mContext, ConfirmShipperActivity.class);
                Bundle bundle = new Bundle();
                // This changes the model object in the list itself, so the id and pay type stay on
                // it after the other screen returns.
                model.setWaybillPayType(waybillPayType);
                model.setWaybillId(waybillId);
                bundle.putSerializable("data", model);
                stride.putExtras(bundle);
                ((BaseActivity) mContext)
                        .startActivityForResult(stride, 100);
            }
        });

        viewHolder.view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This uses the same extra key and request code as the choose path, so request
                // code 100 alone does not tell the host which screen returned.
                Intent stride = new Intent(mContext, ShipDetailActivity.class);
                Bundle bundle = new Bundle();
                model.setWaybillPayType(waybillPayType);
                model.setWaybillId(waybillId);
                bundle.putSerializable("data", model);
                stride.putExtras(bundle);
                ((BaseActivity) mContext)
                        .startActivityForResult(stride, 100);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView attaches the row itself while the
        // parent's layout params are still applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_compete_shipper, parent, false);
        return new CompeteViewHolder(view);
    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding only sets their
     * contents.
     */
    public class CompeteViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tvPrice;
        public TextView tvEarnestMoney;
        public TextView tvName;
        public TextView tvType;
        public TextView tvChoose;
        public TextView tvSize;
        public TextView tvDepth;

        public CompeteViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvEarnestMoney = (TextView) itemView
                    .findViewById(R.id.tv_earnest_money);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvChoose = (TextView) itemView.findViewById(R.id.tv_choose);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
            tvDepth = (TextView) itemView.findViewById(R.id.tv_depth);

        }
    }

    CustomAsyncResponehandler responehandler = new ResponseHandler(this);

    /**
     * Holds its own reference to the adapter and reads the context through it for the toasts.
     */
    class ResponseHandler extends CustomAsyncResponehandler {
        final CompeteShipperAdapter adapter;

        ResponseHandler(CompeteShipperAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onFailure(Throwable error, String content) {

            // On failure, shows the content text passed in by the caller.
            Toast.makeText(adapter.mContext, content, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(ResponeModel response) {
            // A true status shows the success toast and closes the host with RESULT_OK. A false
            // status shows only a generic failure toast, and the host stays open.
            if (response.isStatus()) {
                Toast.makeText(adapter.mContext, mContext.getString(R.string.givehimsuccess),
                        Toast.LENGTH_SHORT).show();
                ((BaseActivity) mContext).setResult(Activity.RESULT_OK);
                ((BaseActivity) mContext).finish();
            } else {
                Toast.makeText(adapter.mContext, R.string.operationFailed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
