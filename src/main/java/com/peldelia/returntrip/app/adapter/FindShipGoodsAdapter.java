/*
 * Binds each FindShipGoodsList entry to an item_find_shipgoods row, showing the start and end
 * addresses, pick-up and arrival times, cargo name, a ship description and the poster's photo
 * loaded with Picasso. A row has seven fixed box slots, each a layout holding a type label and a
 * count. Every bind hides all seven slots and then reveals one per box in the entry's box list, in
 * list order. The ship line is either just the ship model name, when any box was shown, or the
 * name followed by length, width and depth. The adapter keeps the list reference it was
 * constructed with, and that list must not be null, since getItemCount reads its size.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.FindShipGoodsList;
import com.peldelia.returntrip.model.other.ShipCase;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FindShipGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FindShipGoodsList> list;

    public FindShipGoodsAdapter(Context context, List<FindShipGoodsList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FindViewHolder h = (FindViewHolder)holder;
        h.tv_title_address.setText(list.get(position).getStartAddress());
        h.tv_title_end_address.setText(list.get(position).getEndAddress());
        // The date and the day range are joined with no separator, as is the arrival time below.
        h.tv_time.setText(list.get(position).getPickDatePro()+list.get(position).getPickDayRange());
        h.tv_time_end.setText(list.get(position).getReachDatePro()+list.get(position).getReachDayRange());
        List<ShipCase> shipCases = list.get(position).getAppWaybillBoxs();
        boolean hasBoxs = false;
        // All seven slots are hidden before filling, so that slots revealed for an earlier item
        // bound to this reused holder do not stay visible.
        h.ll_20gp.setVisibility(View.GONE);
        h.ll_40gp.setVisibility(View.GONE);
        h.ll_40hq.setVisibility(View.GONE);
        h.ll_20rf.setVisibility(View.GONE);
        h.ll_40rf.setVisibility(View.GONE);
        h.ll_d03.setVisibility(View.GONE);
        h.ll_other.setVisibility(View.GONE);
        // These three lists run in parallel in the same slot order, so index i picks one slot's
        // layout, count view and label view together.
        List<LinearLayout> lls = new ArrayList<LinearLayout>();
        List<TextView> tvs = new ArrayList<TextView>();
        List<TextView> tvsa = new ArrayList<TextView>();
        lls.add(h.ll_20gp);
        lls.add(h.ll_40gp);
        lls.add(h.ll_40hq);
        lls.add(h.ll_20rf);
        lls.add(h.ll_40rf);
        lls.add(h.ll_d03);
        lls.add(h.ll_other);
        tvs.add(h.tv_20gp);
        tvs.add(h.tv_40gp);
        tvs.add(h.tv_40hq);
        tvs.add(h.tv_20rf);
        tvs.add(h.tv_40rf);
        tvs.add(h.tv_d03);
        tvs.add(h.tv_other);
        tvsa.add(h.tv_20gp_key);
        tvsa.add(h.tv_40gp_key);
        tvsa.add(h.tv_40hq_key);
        tvsa.add(h.tv_20rf_key);
        tvsa.add(h.tv_40rf_key);
        tvsa.add(h.tv_d03_key);
        tvsa.add(h.tv_other_key);
        if(shipCases != null){
            // Box i goes into slot i whatever its type, and the label is set from the box's own
            // type name, so the id a slot was named after does not limit what it shows. With two
            // boxes, slots 0 and 1 become visible and the other five stay hidden. The box list is
            // expected to hold no more than seven entries, the number of slots.
            for (int i=0;i<shipCases.size();i++){
                ShipCase shipCase = shipCases.get(i);
                LinearLayout ll = lls.get(i);
                TextView tv = tvs.get(i);
                TextView tva = tvsa.get(i);
                ll.setVisibility(View.VISIBLE);
                tv.setText(shipCase.getNum());
                tva.setText(shipCase.getBoxTypeName());
                hasBoxs = true;
            }
        }

        // hasBoxs is true only when the box list is non-null and non-empty.
        if(hasBoxs){
            h.tv_ship.setText(" "+list.get(position).getShipModelName());
        }else{
            // Without boxes, the ship line appends length, width and depth, each wrapped in fixed
            // label and unit literals. Both branches begin with a space.
            h.tv_ship.setText(" "+list.get(position).getShipModelName()+" 长"+list.get(position).getShipLength()+"米 宽"+list.get(position).getShipWidth()+"米 吃水"+list.get(position).getShipDepth()+"米");
        }
        h.tv_type_goods.setText(list.get(position).getCargoName());
        // The default image is shown while the photo loads and also if loading fails.
        Picasso.with(context).load(ImageUrlUtils.toImageUrl(list.get(position).getUserPhoto())).placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(h.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_shipgoods, parent, false);
        return new FindViewHolder(view);
    }

    /**
     * Static holder that caches every view the bind step writes to, including the seven slot
     * layouts with their label and count views.
     */
    public static class FindViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_title_address,tv_title_end_address,tv_time,tv_time_end;
        public TextView tv_20gp_key,tv_40gp_key,tv_40hq_key,tv_20rf_key,tv_40rf_key,tv_d03_key,tv_other_key;
        public TextView tv_20gp,tv_40gp,tv_40hq,tv_20rf,tv_40rf,tv_d03,tv_other;
        public TextView tv_type_goods,tv_ship;
        public LinearLayout ll_20gp,ll_40gp,ll_40hq,ll_20rf,ll_40rf,ll_d03,ll_other;
        public ImageView imageView;

        public FindViewHolder(View itemView) {
            super(itemView);
            tv_title_address = (TextView)itemView.findViewById(R.id.tv_title_address);
            tv_title_end_address = (TextView)itemView.findViewById(R.id.tv_title_end_address);
            tv_type_goods = (TextView)itemView.findViewById(R.id.tv_type_goods);
            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
            tv_time_end = (TextView)itemView.findViewById(R.id.tv_time_end);
            tv_20gp_key = (TextView)itemView.findViewById(R.id.tv_20gp_key);
            tv_40gp_key = (TextView)itemView.findViewById(R.id.tv_40gp_key);
            tv_40hq_key = (TextView)itemView.findViewById(R.id.tv_40hq_key);
            tv_20rf_key = (TextView)itemView.findViewById(R.id.tv_20rf_key);
            tv_40rf_key = (TextView)itemView.findViewById(R.id.tv_40rf_key);
            tv_d03_key = (TextView)itemView.findViewById(R.id.tv_d03_key);
            tv_other_key = (TextView)itemView.findViewById(R.id.tv_other_key);
            tv_20gp = (TextView)itemView.findViewById(R.id.tv_20gp);
            tv_40gp = (TextView)itemView.findViewById(R.id.tv_40gp);
            tv_40hq = (TextView)itemView.findViewById(R.id.tv_40hq);
            tv_20rf = (TextView)itemView.findViewById(R.id.tv_20rf);
            tv_40rf = (TextView)itemView.findViewById(R.id.tv_40rf);
            tv_d03 = (TextView)itemView.findViewById(R.id.tv_d03);
            tv_other = (TextView)itemView.findViewById(R.id.tv_other);
            tv_ship = (TextView)itemView.findViewById(R.id.tv_ship);
            ll_20gp = (LinearLayout)itemView.findViewById(R.id.ll_20gp);
            ll_40gp = (LinearLayout)itemView.findViewById(R.id.ll_40gp);
            ll_40hq = (LinearLayout)itemView.findViewById(R.id.ll_40hq);
            ll_20rf = (LinearLayout)itemView.findViewById(R.id.ll_20rf);
            ll_40rf = (LinearLayout)itemView.findViewById(R.id.ll_40rf);
            ll_d03 = (LinearLayout)itemView.findViewById(R.id.ll_d03);
            ll_other = (LinearLayout)itemView.findViewById(R.id.ll_other);
            imageView = (ImageView)itemView.findViewById(R.id.goods_person_icon);
        }
    }
}
