/*
 * Binds the user's vehicle return-trip posts, a list of MySourceModel, into rows showing route,
 * return time, vehicle model and length, price and front photo. Long-pressing a row opens a
 * confirmation dialog. Only the dialog's positive button reaches the ItemLongListener registered
 * through setListener, passing the row's position and returnPostId. The adapter itself removes
 * nothing, so any removal is left to that listener. The list is held by reference and getItemCount
 * reads its size directly.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.MySourceModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.squareup.picasso.Picasso;

import java.util.List;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;

public class SourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MySourceModel> list;
    ItemLongListener itemLongListener;

    public SourceAdapter(Context context, List<MySourceModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SourceViewHolder h= (SourceViewHolder) holder;
        h.tvAddress.setText(list.get(position).getStartAddress()+"-"+list.get(position).getEndAddress());
        h.tvTime.setText(list.get(position).getReturnDatePro()+list.get(position).getReturnDayRange());
        // Model and length are joined with no separator and 米 is appended, so a length of "9.6"
        // ends the text with 9.6米.
        h.tvGoodsInfo.setText(list.get(position).getCarModel()+list.get(position).getCarLength()+"米");
        h.tvPrice.setText(list.get(position).getExpectPrice()+"元");
        // Picasso shows the placeholder while loading and the same image on failure. Loading into
        // the holder's ImageView replaces any request still pending from the row it showed before
        // recycling.
        Picasso.with(context).load(ImageUrlUtils.getFullUrl(list.get(position).getCarFrontUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal).into(h.imageView);
        // Both the id and the bind-time position are captured for the dialog, and the position
        // passed on is the one from this bind.
        final String returnPostId = list.get(position).getReturnPostId();
        // A new listener is set on every bind so a recycled row never confirms the previous row's
        // post; returning true consumes the long press.
        h.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSureDialog("确认删除此条信息？","确认",position,returnPostId);
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source,parent,false);
        return new SourceViewHolder(view);
    }

    public void setListener(ItemLongListener listener) {
        this.itemLongListener = listener;
    }

    /**
     * Builds a fresh dialog on each call. The listener field is read only when the positive button
     * is clicked, so a listener set after the dialog opens still receives the call. With none set,
     * confirming does nothing.
     */
    public void showSureDialog(String msg, String posBtn, final int position, final String returnPostId) {
        CustomAlertDialog dialog = new CustomAlertDialog(context).build();
        dialog.setMessage(msg).setPositiveButton(posBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemLongListener != null) {
                    itemLongListener.onItemLongListener(position,returnPostId);
                }
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    public interface ItemLongListener {
        public void onItemLongListener(int position, String returnPostId);
    }

    public static class SourceViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTime;
        public TextView tvAddress;
        public TextView tvGoodsInfo;
        public CircleImageView imageView;
        public TextView tvPrice;
        public LinearLayout llItem;

        public SourceViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_title_address);
            tvGoodsInfo = (TextView) itemView.findViewById(R.id.tv_goods_info);
            imageView = (CircleImageView) itemView.findViewById(R.id.goods_person_icon);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            llItem = (LinearLayout) itemView.findViewById(R.id.item_view);
        }
    }
}
