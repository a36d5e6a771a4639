/*
 * Binds each ReturnShipModel in the inherited list to an item_ship row, showing a Picasso-loaded
 * ship image, the start and end addresses, and a time line built from the return date and day
 * range. Rows whose ship model equals a fixed literal show a strip of per-box-type prices, which
 * initBox builds from the model's JSON box string; all other rows show one expected price instead.
 * Tapping a row opens ShipDetailActivity with the listing's return-post id, so the adapter's
 * context must be a BaseActivity. RecyclerView reuses holders, so onBindViewHolder resets
 * everything it shows on every bind.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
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
import com.peldelia.returntrip.app.ui.ShipDetailActivity;
import com.peldelia.returntrip.model.other.BoxModel;
import com.peldelia.returntrip.model.other.ReturnShipModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.JsonUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FindShipAdapter extends RefreshAdapter<ReturnShipModel> {

    public FindShipAdapter(Context context) {
        super(context);
    }

    public FindShipAdapter(Context context, List<ReturnShipModel> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FindViewHolder.
        FindViewHolder vh = (FindViewHolder) holder;
        ReturnShipModel model = mList.get(position);
        // A new listener is set on every bind so that a reused row opens the listing now bound to
        // it, not an earlier one.
        vh.view.setOnClickListener(new ClickListener(model));
        Picasso.with(mContext).load(ImageUrlUtils.toImageUrl(model.getShipFrontUrl())).placeholder(R.mipmap.default_img_ship).error(R.mipmap.default_img_ship).into(vh.ivShip);
        vh.tvStartAddress.setText(model.getStartAddress());
        vh.tvEndAddress.setText(model.getEndAddress());
        // The date and the day range are joined with one space, for example a date text followed
        // by a range text gives "date range".
        vh.tvTime.setText(model.getReturnDatePro() + " " + model.getReturnDayRange());
        // Both branches set the visibility of both layouts, because a reused row may still show
        // the other layout from its previous item.
        if ("集装箱船".equals(model.getShipModel())) {
            vh.lyShipPrice.setVisibility(View.GONE);
            vh.lyBoxs.setVisibility(View.VISIBLE);
            initBox(vh.lyBoxs, model.getAppReturnPostBoxs());
        } else {
            vh.lyShipPrice.setVisibility(View.VISIBLE);
            vh.lyBoxs.setVisibility(View.GONE);
            vh.tvPrice.setText(model.getExpectPrice());
        }
    }

    // Fills the default box types with the prices parsed from boxStr and shows them in layout
    private void initBox(LinearLayout layout, String boxStr) {
        // The box strip is cleared first, since a reused row would otherwise add six more cells
        // beside the ones from its last bind.
        layout.removeAllViews();
        List<BoxModel> models = initBoxModels();
        List<BoxModel> list = JsonUtils.parseArray(boxStr, BoxModel.class);
        if (list != null && !list.isEmpty()) {
            // Each default type takes the price of any parsed entry whose name matches after
            // upper-casing. For example, an entry "40hq" priced "1200" fills 40HQ and leaves the
            // others at "---". If two entries match the same type, the later one wins, and entries
            // that match no default type are dropped.
            for (BoxModel box1 : models) {
                for (BoxModel box2 : list) {
                    if (box2.getBoxTypeName().toUpperCase().equals(box1.getBoxTypeName().toUpperCase())) {
                        box1.setPrice(box2.getPrice());
                    }
                }
            }
        }
        for (BoxModel box : models) {
            // The cell is inflated without a parent, so it has no layout params until addView
            // gives it the LinearLayout defaults.
            View view = View.inflate(mContext, R.layout.layout_post_box, null);
            TextView tvType = (TextView) view.findViewById(R.id.tv_type);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvType.setText(box.getBoxTypeName());
            tvPrice.setText(box.getPrice());
            layout.addView(view);
            // The params are read only after addView, because before that call they would be null.
            // Weight 1 on every cell gives the cells equal shares of the strip.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.weight = 1;
        }
    }

    /**
     * Builds the fixed set of six box types that always appear, in display order, each priced
     * "---" until initBox finds a match.
     */
    private List<BoxModel> initBoxModels() {
        List<BoxModel> models = new ArrayList<BoxModel>();
        BoxModel model = new BoxModel();
        model.setBoxTypeName("20GP");
        model.setPrice("---");
        models.add(model);
        model = new BoxModel();
        model.setBoxTypeName("40GP");
        model.setPrice("---");
        models.add(model);
        model = new BoxModel();
        model.setBoxTypeName("40HQ");
        model.setPrice("---");
        models.add(model);
        model = new BoxModel();
        model.setBoxTypeName("20RF");
        model.setPrice("---");
        models.add(model);
        model = new BoxModel();
        model.setBoxTypeName("40RF");
        model.setPrice("---");
        models.add(model);
        model = new BoxModel();
        model.setBoxTypeName("其他");
        model.setPrice("---");
        models.add(model);
        return models;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ship, parent, false);
        return new FindViewHolder(view);
    }

    /**
     * Captures the model bound at the moment the listener is created, so onClick needs no position
     * lookup.
     */
    class ClickListener implements View.OnClickListener {
        ReturnShipModel model;

        public ClickListener(ReturnShipModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The detail screen receives the return-post id under the key "action".
            bundle.putString("action", model.getReturnPostId());
            ((BaseActivity) mContext).openActivity(bundle, ShipDetailActivity.class);
        }
    }

    public class FindViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView ivShip;
        public TextView tvStartAddress, tvEndAddress;
        public TextView tvPrice, tv20GP, tv40GP, tv40HQ, tv20RF, tv40RF;
        public TextView tvTime;
        LinearLayout lyBoxs, lyShipPrice;

        /**
         * Looks up every child view once per inflated row, so binds do not search the view tree
         * again.
         */
        public FindViewHolder(View view) {
            super(view);
            this.view = view;
            lyBoxs = (LinearLayout) view.findViewById(R.id.ly_boxs);
            lyShipPrice = (LinearLayout) view.findViewById(R.id.ly_ship_price);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStartAddress = (TextView) view.findViewById(R.id.tv_address_start);
            tvEndAddress = (TextView) view.findViewById(R.id.tv_address_dis);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tv20GP = (TextView) view.findViewById(R.id.tv_20gp);
            tv40GP = (TextView) view.findViewById(R.id.tv_40gp);
            tv40HQ = (TextView) view.findViewById(R.id.tv_40hq);
            tv20RF = (TextView) view.findViewById(R.id.tv_20rf);
            tv40RF = (TextView) view.findViewById(R.id.tv_40rf);
            ivShip = (ImageView) view.findViewById(R.id.iv_ship);
        }
    }

}
