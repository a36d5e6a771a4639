/*
 * Lists return-trip car offers, building on RefreshAdapter, which supplies mContext and mList.
 * Each row shows the route, the return date with a day-part label, the expected price, car details
 * and a front photo. Tapping a row opens CarDetailBackCarActivity for that offer's return post id.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.CarDetailBackCarActivity;
import com.peldelia.returntrip.model.other.ReturnCarModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FindCarAdapter extends RefreshAdapter<ReturnCarModel> {

    public FindCarAdapter(Context mContext) {
        super(mContext);
    }

    public FindCarAdapter(Context mContext, List<ReturnCarModel> mList) {
        super(mContext, mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_findgoods, parent, false);
        return new FindViewHolder(this, itemView);
    }

    /**
     * Maps the day-range code to a label: "1" gives morning, "2" gives afternoon, and any other
     * value, null included, gives evening.
     */
    private String getReturnRange(String returnDayRange)
    {
        if ("1".equals(returnDayRange))
        {
            returnDayRange = "上午";
        } else  if ("2".equals(returnDayRange))
        {
            returnDayRange = "下午";
        }else
        {
            returnDayRange = "晚上";
        }
        return returnDayRange;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FindViewHolder viewHolder=(FindViewHolder) holder;
        ReturnCarModel model=mList.get(position);
        viewHolder.tvAddress.setText(model.getStartAddress() + "-" + model.getEndAddress());
        viewHolder.tvTime.setText(model.getReturnDatePro() + " " +getReturnRange(model.getReturnDayRange()));
        viewHolder.tvPrice.setText("￥"+model.getExpectPrice());
        // A 9.6 m car carrying 18 t reads as "<model> 9.6米 18吨".
        viewHolder.tvCarInfo.setText(model.getCarModel()+" "+model.getCarLength() + "米 " +model.getCargoWeight()+"吨");
        // A new listener on each bind carries the current model, so a recycled row opens the offer
        // it now shows.
        viewHolder.view.setOnClickListener(new ClickListener(this,model));
        // Picasso shows the default car image while loading and also when the load fails.
        Picasso.with(mContext).load(ImageUrlUtils.getImageUrl(model.getCarFrontUrl())).placeholder(R.mipmap.default_img_car).error(R.mipmap.default_img_car).into(viewHolder.ivCar);
    }
    /**
     * Static, holding the adapter explicitly; it uses the adapter only to reach mContext.
     */
    private static class ClickListener implements View.OnClickListener
    {
        final FindCarAdapter adapter;
        ReturnCarModel model;
        public ClickListener(FindCarAdapter adapter,ReturnCarModel model)
        {
            this.adapter=adapter;
            this.model=model;
        }
        @Override
        public void onClick(View v) {
            // mContext must be a BaseActivity, or the cast throws ClassCastException. The detail
            // screen receives the post id under the key return_post_id.
            Bundle bundle = new Bundle();
            bundle.putString("return_post_id", model.getReturnPostId());
            ((BaseActivity) adapter.mContext).openActivity(bundle,CarDetailBackCarActivity.class);
        }
    }
    /**
     * The item_findgoods layout is shared with the goods list, so this holder hides the grab icon
     * and makes the price visible.
     */
    public static class FindViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public TextView tvAddress;
        public TextView tvCarInfo;
        public TextView tvPrice;
        /**
         * The whole row view, which receives the click listener.
         */
        View view;
        CircleImageView ivCar;
        final FindCarAdapter adapter;

        public FindViewHolder(FindCarAdapter adapter,View v) {
            super(v);
            this.adapter=adapter;
            this.view=v;
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            v.findViewById(R.id.iv_grab_single).setVisibility(View.GONE);
            tvAddress = (TextView) v.findViewById(R.id.tv_title_address);
            tvCarInfo=(TextView) v.findViewById(R.id.tv_goods_info);
            tvPrice=(TextView) v.findViewById(R.id.tv_price);
            tvPrice.setVisibility(View.VISIBLE);
            ivCar = (CircleImageView) v.findViewById(R.id.goods_person_icon);
        }
    }
}
