/*
 * Shows ship orders that are waiting for confirmation, one CarOrder per row, using the list passed
 * to the constructor and read on every count and bind. Binding builds a box summary from the
 * order's box list. Whether that list has any entries decides between the container text, which
 * shows goods plus boxes, and the other-ship text, which shows the ship's dimensions. Binding then
 * paints the owner's quote and the deposit red with spans, sets a boat icon and hides the button
 * area.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.CarOrder;
import com.peldelia.returntrip.model.other.ShipCase;

import java.util.List;

public class WaitSureShipOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CarOrder> list;

    public WaitSureShipOrderAdapter(Context context, List<CarOrder> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WaitViewHolder waitViewHolder = (WaitViewHolder) holder;
        waitViewHolder.tvStratAddress.setText("起始地   " + list.get(position).getStartAddress());
        waitViewHolder.tvEndAddress.setText("目的地   " + list.get(position).getEndAddress());
        waitViewHolder.tvTime.setText(list.get(position).getPickDatePro() + list.get(position).getPickDayRange());

        // isUseBox becomes true only when the box list is non-null and has at least one entry. A
        // non-null empty list still sets boxStr to "需", but that text is never shown.
        boolean isUseBox = false;
        String boxStr = "";
        List<ShipCase> boxList = list.get(position).getAppWaybillBoxs();
        if (boxList != null) {
            for (ShipCase shipCase : boxList) {
                // A ", " separator goes before every entry except the first. Each entry adds "*",
                // so boxStr is never empty after the first one.
                if (!TextUtils.isEmpty(boxStr)) {
                    boxStr += ", ";
                }
                // For example, boxes (A,2) and (B,1) give "A*2, B*1", and the line after the loop
                // turns that into "需A*2, B*1".
                boxStr += shipCase.getBoxTypeName() + "*" + shipCase.getNum();
                isUseBox = true;
            }
            boxStr = "需" + boxStr;
        }

        if (isUseBox) {//箱船
            // Cargo type and box text are joined with no space, for example "C需A*2".
            waitViewHolder.tvGoodsInfo.setText(list.get(position).getCargoType() + boxStr);
            waitViewHolder.tv_car_type.setText(list.get(position).getShipModel());
        } else {
            waitViewHolder.tvGoodsInfo.setText(list.get(position).getCargoType());
            // For example, length 50, width 10 and draught 3 give "<model> 长50米 宽10米 吃水3米".
            waitViewHolder.tv_car_type.setText(
                    list.get(position).getShipModel() + " 长" + list.get(position).getShipLength() + "米 " +
                            "宽" + list.get(position).getShipWidth() + "米 " +
                            "吃水" + list.get(position).getShipDepth() + "米");
        }
        // The boat icon is set on every bind, whichever branch ran above.
        waitViewHolder.iv_car_type.setImageResource(R.mipmap.iconfont_androidboat);
        waitViewHolder.tvOffer.setText("船主报价" + list.get(position).getPrice() + "元");
        waitViewHolder.tvBond.setText("保证金" + list.get(position).getCautionMoney() + "元");

        SpannableStringBuilder builder = new SpannableStringBuilder(waitViewHolder.tvOffer.getText().toString());
        SpannableStringBuilder builder_bond = new SpannableStringBuilder(waitViewHolder.tvBond.getText().toString());
        ForegroundColorSpan red = new ForegroundColorSpan(0xffff0000);
        // Start 4 skips the four-character "船主报价" prefix, and end length-1 leaves out the trailing
        // "元". For example, "船主报价3000元" has length 9, so the span [4,8) covers "3000".
        builder.setSpan(red, 4, waitViewHolder.tvOffer.getText().toString().length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        waitViewHolder.tvOffer.setText(builder);
        // Start 3 skips "保证金". For example, "保证金200元" gives the span [3,6).
        builder_bond.setSpan(red, 3, waitViewHolder.tvBond.getText().toString().length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        waitViewHolder.tvBond.setText(builder_bond);

        // The button area is hidden on every bind, so no row in this list shows it.
        waitViewHolder.llButton.setVisibility(View.GONE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ship_wait_sure, parent, false);
        return new WaitViewHolder(view);
    }


    /**
     * Holds the row's child views, found once when the row is inflated.
     */
    public static class WaitViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_car_type;
        public TextView tvTime;
        public TextView tvStratAddress;
        public TextView tvEndAddress;
        public TextView tvGoodsInfo;
        public TextView tvOffer;
        public TextView tvBond;
        public LinearLayout llButton;
        public TextView tv_car_type;

        public WaitViewHolder(View view) {
            super(view);
            iv_car_type = (ImageView) view.findViewById(R.id.iv_car_type);
            tvTime = (TextView) view.findViewById(R.id.tv_getgoods_date);
            tvStratAddress = (TextView) view.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) view.findViewById(R.id.tv_end_address);
            tvGoodsInfo = (TextView) view.findViewById(R.id.tv_goods_info);
            tvOffer = (TextView) view.findViewById(R.id.tv_offer);
            tvBond = (TextView) view.findViewById(R.id.tv_bond);
            llButton = (LinearLayout) view.findViewById(R.id.ll_other);
            tv_car_type = (TextView) view.findViewById(R.id.tv_car_type);
        }
    }

}
