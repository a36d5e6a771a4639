/*
 * Binds the user's ship return-trip posts (MySourceShipModel) into rows with separate start and
 * end addresses, return time, front photo and a price area that has two layouts. A non-empty
 * expected price shows ll_other_ship with that single value. Otherwise ll_container shows a
 * per-box-type price grid filled from the post's ShipCase list. Long-pressing a row opens a
 * confirmation dialog that forwards the bind-time position and returnPostId to the listener set
 * through setListener, and removal is left to that listener.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.MySourceShipModel;
import com.peldelia.returntrip.model.other.ShipCase;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.squareup.picasso.Picasso;

import java.util.List;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;

public class SourceShipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MySourceShipModel> list;
    ItemLongListener itemLongListener;

    public SourceShipAdapter(Context context, List<MySourceShipModel> list) {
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
        h.tvAddress.setText(list.get(position).getStartAddress());
        h.tv_title_end_address.setText(list.get(position).getEndAddress());
        h.tvTime.setText(list.get(position).getReturnDatePro()+list.get(position).getReturnDayRange());

        Picasso.with(context).load(ImageUrlUtils.getFullUrl(list.get(position).getShipFrontUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal).into(h.imageView);

        // a single expected price is shown alone; otherwise prices are listed per box type
        if(!TextUtils.isEmpty(list.get(position).getExpectPrice())){
            h.ll_other_ship.setVisibility(View.VISIBLE);
            h.ll_container.setVisibility(View.GONE);
            // The price is shown as given, with no unit appended.
            h.tv_price.setText(list.get(position).getExpectPrice());
        }else {
            h.ll_other_ship.setVisibility(View.GONE);
            h.ll_container.setVisibility(View.VISIBLE);
            List<ShipCase> caseList = list.get(position).getAppReturnPostBoxs();
            // Every cell is reset to dashes first, because a recycled holder would otherwise keep
            // prices from the row it last showed. Any box type missing from the list stays as
            // dashes.
            h.tv_20gp.setText("---");
            h.tv_40gp.setText("---");
            h.tv_40hq.setText("---");
            h.tv_20rf.setText("---");
            h.tv_40rf.setText("---");
            h.tv_other.setText("---");
            // A null box list leaves the whole grid as dashes.
            if(caseList!=null){
                // Each entry writes its own cell, so a repeated type keeps the last price. Every
                // unmatched type shares tv_other, where the last one also wins: for boxes 20GP
                // 100, 45HC 200 and 53HC 300, tv_20gp shows 100 and tv_other shows 300.
                for(int i=0;i<caseList.size();i++){
                    ShipCase s= (ShipCase) caseList.get(i);
                    // Matching is exact and case-sensitive, so a box named "20gp" lands in
                    // tv_other.
                    if("20GP".equals(s.getBoxTypeName())){
                        h.tv_20gp.setText(s.getPrice());
                    }else if("40GP".equals(s.getBoxTypeName())){
                        h.tv_40gp.setText(s.getPrice());
                    }else if("40HQ".equals(s.getBoxTypeName())){
                        h.tv_40hq.setText(s.getPrice());
                    }else if("20RF".equals(s.getBoxTypeName())){
                        h.tv_20rf.setText(s.getPrice());
                    }else if("40RF".equals(s.getBoxTypeName())){
                        h.tv_40rf.setText(s.getPrice());
                    }else {
                        h.tv_other.setText(s.getPrice());
                    }
                }
            }


        }

        // The id is read at bind time so the dialog sends the post that was bound to this row.
        final String returnPostId = list.get(position).getReturnPostId();
        // The listener is replaced on each bind so a recycled row acts on its current post;
        // returning true consumes the long press.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source_ship,parent,false);
        return new SourceViewHolder(view);
    }

    public void setListener(ItemLongListener listener) {
        this.itemLongListener = listener;
    }

    /**
     * Same flow as SourceAdapter.showSureDialog: the listener field is read at click time, and
     * with none set the positive button does nothing.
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

    /**
     * Callback for a confirmed delete, given the bind-time adapter position and the post id.
     */
    public interface ItemLongListener {
        public void onItemLongListener(int position, String returnPostId);
    }

    /**
     * Looks up all views once per inflated row; onBindViewHolder only toggles visibility and sets
     * text on them.
     */
    public static class SourceViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public TextView tvAddress;
        public TextView tv_title_end_address;
        public CircleImageView imageView;
        public TextView tv_price;
        public LinearLayout llItem;
        public LinearLayout ll_other_ship;
        public LinearLayout ll_container;
        public TextView tv_20gp;
        public TextView tv_40gp;
        public TextView tv_40hq;
        public TextView tv_20rf;
        public TextView tv_40rf;
        public TextView tv_other;

        public SourceViewHolder(View itemView) {
            super(itemView);
            tvTime= (TextView) itemView.findViewById(R.id.tv_time);
            tvAddress= (TextView) itemView.findViewById(R.id.tv_title_address);
            tv_title_end_address= (TextView) itemView.findViewById(R.id.tv_title_end_address);
            tv_20gp= (TextView) itemView.findViewById(R.id.tv_20gp);
            tv_40gp= (TextView) itemView.findViewById(R.id.tv_40gp);
            tv_40hq= (TextView) itemView.findViewById(R.id.tv_40hq);
            tv_20rf= (TextView) itemView.findViewById(R.id.tv_20rf);
            tv_40rf= (TextView) itemView.findViewById(R.id.tv_40rf);
            tv_other= (TextView) itemView.findViewById(R.id.tv_other);
            tv_price= (TextView) itemView.findViewById(R.id.tv_price);
            imageView= (CircleImageView) itemView.findViewById(R.id.goods_person_icon);
            llItem= (LinearLayout) itemView.findViewById(R.id.item_view);
            ll_other_ship= (LinearLayout) itemView.findViewById(R.id.ll_other_ship);
            ll_container= (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
