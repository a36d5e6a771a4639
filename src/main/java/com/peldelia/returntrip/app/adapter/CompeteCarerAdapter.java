/*
 * Lists drivers who have quoted for one waybill. Each QuotePriceCarModel row shows the quote and
 * the deposit with the amount in red, the vehicle details, plate, driver name and a photo loaded
 * by Picasso. Both the choose button and the whole row write the adapter's waybillId and
 * waybillPayType onto the model, then start ConfirmCarerActivity or CardetailNearCarActivity for a
 * result with request code 100, so the hosting context must be a BaseActivity. A response handler
 * field can report a request's outcome with a toast and close the host with RESULT_OK.
 */
package com.peldelia.returntrip.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.CardetailNearCarActivity;
import com.peldelia.returntrip.app.ui.ConfirmCarerActivity;
import com.peldelia.returntrip.enums.PaymentMethod;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.QuotePriceCarModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 竞争司机
 */
public class CompeteCarerAdapter extends RefreshAdapter<QuotePriceCarModel> {
    /**
     * Set once per adapter and copied into a model only when its row is clicked, so every driver
     * in the list is tied to the same waybill.
     */
    String waybillId = null;
    String waybillPayType = null;

    public CompeteCarerAdapter(Context context, String waybillId, String waybillPayType) {
        super(context);
        this.waybillId = waybillId;
        this.waybillPayType = waybillPayType;
    }

    public CompeteCarerAdapter(Context context, List<QuotePriceCarModel> list, String waybillId, String waybillPayType) {
        super(context, list);
        this.waybillId = waybillId;
        this.waybillPayType = waybillPayType;
    }

    /**
     * 根据运单支付类型获取预付款
     */
    private String getPrepayMoney(String waybillPayType, QuotePriceCarModel model) {
        // Returns the quoted price when the pay type equals the ONLINE code, otherwise the
        // deposit. With price 500 and deposit 50 it gives 500 for ONLINE and 50 for any other
        // type, including null.
        return PaymentMethod.ONLINE.code.equals(waybillPayType) ? model.getPrice() : model.getCautionMoney();
    }

    /**
     * Builds pre + need + last and colours only need red, using the buffer lengths recorded before
     * and after appending it. For 保证金, 50, 元 the span covers indices 3 to 5.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the colour.
     */
    private SpannableString getText(String pre, String need, String last) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(pre);
        int index1 = buffer.length();
        buffer.append(need);
        int index2 = buffer.length();
        buffer.append(last);
        SpannableString string = new SpannableString(buffer.toString());
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.red));
        string.setSpan(span, index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CompeteViewHolder viewHolder = (CompeteViewHolder) holder;
        final QuotePriceCarModel model = mList.get(position);

        viewHolder.tvPrice.setText(getText("司机报价", model.getPrice(), "元"));
        viewHolder.tvEarnestMoney.setText(getText("保证金", model.getCautionMoney(), "元"));
        // For example, car model X, length 4.2 and volume 3 give X 4.2米 3吨.
        viewHolder.tvCar
                .setText(model.getCarModel()
                        + " "
                        + model.getCarLength()
                        + "米 "
                        + model.getCargoVolume()
                        + "吨");
        viewHolder.tvLicense.setText(model.getPlateNo());
        viewHolder.tvCarerName.setText(model.getNickName());
        viewHolder.tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ConfirmCarerActivity.class);
                Bundle bundle = new Bundle();
                // Written onto the model before it is serialized, so the started screen receives
                // the waybill together with the quote; the model held in mList is changed as well.
                model.setWaybillId(waybillId);
                model.setWaybillPayType(waybillPayType);
                bundle.putSerializable("data", model);
                intent.putExtras(bundle);
                ((BaseActivity) mContext).startActivityForResult(intent, 100);
            }
        });

        // A row click opens the detail screen with the same data and the same request code 100, so
        // the host cannot tell the two apart by request code alone.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CardetailNearCarActivity.class);
                Bundle bundle = new Bundle();
                model.setWaybillId(waybillId);
                model.setWaybillPayType(waybillPayType);
                bundle.putSerializable("data", model);
                intent.putExtras(bundle);
                ((BaseActivity) mContext).startActivityForResult(intent, 100);
            }
        });
        // Placeholder and error use one image, so a missing or failed photo looks the same as one
        // still loading. Picasso replaces an earlier request into the same ImageView, which
        // matters when rows are recycled.
        Picasso.with(mContext)
                .load(ImageUrlUtils.getUrl(model.getPhoto()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(viewHolder.ivCar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compete_carer, parent, false);
        return new CompeteViewHolder(view);
    }

    public class CompeteViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPrice;
        public TextView tvCar;
        public TextView tvCarerName;
        public TextView tvChoose;
        public TextView tvLicense;
        public TextView tvEarnestMoney;
        public View view;
        ImageView ivCar;

        public CompeteViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvEarnestMoney = (TextView) itemView.findViewById(R.id.tv_earnest_money);
            tvCar = (TextView) itemView.findViewById(R.id.tv_car);
            tvCarerName = (TextView) itemView.findViewById(R.id.tv_carer_name);
            tvChoose = (TextView) itemView.findViewById(R.id.tv_choose);
            tvLicense = (TextView) itemView.findViewById(R.id.tv_license);
            ivCar = (ImageView) itemView.findViewById(R.id.iv_car);
        }
    }

    /**
     * When status is true it shows a success toast, sets RESULT_OK and finishes the host activity;
     * this path needs mContext to be a BaseActivity. Otherwise it shows a generic failure message.
     */
    CustomAsyncResponehandler responehandler = new CustomAsyncResponehandler() {
        @Override
        public void onSuccess(ResponeModel model) {
            if (model.isStatus()) {
                Toast.makeText(mContext, mContext.getString(R.string.givehimsuccess), Toast.LENGTH_SHORT).show();
                ((BaseActivity) mContext).setResult(Activity.RESULT_OK);
                ((BaseActivity) mContext).finish();
            } else {
                Toast.makeText(mContext, R.string.operationFailed, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Throwable error, String content) {
            // The content string is shown as the toast text as given.
            Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
        }
    };
}
