/*
 * Shows a plain list of goods postings in RecyclerView rows, each with the route, pickup date,
 * goods and car details, and the poster's photo. It has no click handling. The list passed in is
 * read directly each time a row is bound or counted.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.FindGoodsList;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FindGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FindGoodsList> list;
    public FindGoodsAdapter(Context context, List<FindGoodsList> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Uses the same item_findgoods layout as FindCarAdapter, but leaves the grab icon and
        // price visibility as the layout sets them.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_findgoods, parent, false);
        return new FindViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final FindViewHolder holder=(FindViewHolder)viewHolder;
        holder.tvAddress.setText(list.get(position).getStartAddress() + "-" + list.get(position).getEndAddress());
        // Date and day range run together with no separator.
        holder.tvTime.setText(list.get(position).getPickDatePro() + list.get(position).getPickDayRange() );
        // Cargo name, car model and length are joined with no separators; a length of 4.2 ends the
        // text with "4.2米".
        holder.tvGoodsInfo.setText(list.get(position).getCargoName() + list.get(position).getCarModel() + list.get(position).getCarLength() + "米");
        // The default normal image stands in while loading and when the photo fails to load.
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(list.get(position).getUserPhoto())).placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(holder.imageView);
    }




    /**
     * Views are found once per created row so that each bind only sets their contents.
     */
    public static class FindViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public TextView tvAddress;
        public TextView tvGoodsInfo;
        public CircleImageView imageView;
        private ImageView iv_grab_single;
        public FindViewHolder(View v) {
            super(v);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvAddress = (TextView) v.findViewById(R.id.tv_title_address);
            tvGoodsInfo = (TextView) v.findViewById(R.id.tv_goods_info);
            imageView=(CircleImageView)v.findViewById(R.id.goods_person_icon);
            iv_grab_single = (ImageView) v.findViewById(R.id.iv_grab_single);

        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so any change to that list needs a notify
        // call from its owner before it shows.
        return list.size();
    }

}
