/*
 * Renders recommended waybills as cards and, when a card's recommend icon is tapped, pushes that
 * waybill to the vehicle or vessel identified by carId. Each bound item is read as an OrderModel.
 * Road waybills get a one-line cargo and vehicle summary. Waterway waybills show an extra ship row
 * whose content depends on whether the ship model is the container type. Every push shares one
 * response handler, which shows a confirmation popup on success or a toast with the server's
 * message otherwise.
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
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.BoxModel;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.OrderModel;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.widget.HintPopup;

import java.util.List;

public class RecommendAdapter extends RefreshAdapter{
    /**
     * Only the three-argument constructor sets these; the other constructors leave both null,
     * which then reaches pushToCarer and the popup wording.
     */
    String carId,waybillType;

    public RecommendAdapter(Context mContext) {
        super(mContext);
    }

    public RecommendAdapter(Context mContext, String carId, String waybillType) {
        super(mContext);
        this.carId=carId;
        this.waybillType=waybillType;
    }

    public RecommendAdapter(Context mContext, List<GoodsDetailsModel> mList) {
        super(mContext, mList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onBindViewHolder casts every item to OrderModel, so the list must hold only OrderModel
        // instances or binding throws ClassCastException.
        final OrderModel order= (OrderModel) mList.get(position);
        RecommendHolder recommendHolder= (RecommendHolder) holder;
        recommendHolder.tvGetTime.setText(order.getPickDatePro()+" "+order.getPickDayRange());
        recommendHolder.tvStartAddress.setText(order.getStartAddress());
        recommendHolder.tvEndAddress.setText(order.getEndAddress());
        // Waybill type "1" gets the road layout: cargo name, required vehicle length in metres and
        // vehicle model, with the ship row hidden. Any other value, including null, falls into the
        // ship layout.
        if("1".equals(order.getWaybillType())){
            recommendHolder.tvOther.setText(order.getCargoName() + " 需"+order.getCarLength()+"米 "+order.getCarModel());
            recommendHolder.lyShipType.setVisibility(View.GONE);
        }else{
            recommendHolder.lyShipType.setVisibility(View.VISIBLE);
            // A ship model named exactly 集装箱船 keeps the short addresses and describes capacity by
            // box counts. Any other ship name switches to full addresses and lists the ship's
            // length, width and draught.
            if("集装箱船".equals(order.getShipModelName())){
                recommendHolder.tvStartAddress.setText(order.getStartAddress());
                recommendHolder.tvEndAddress.setText(order.getEndAddress());
                recommendHolder.tvOther.setText(order.getCargoName() +" "+ order.getCargoVolume()+"方 "+order.getCargoWeight() + "吨");
                recommendHolder.tvShipType.setText(order.getShipModelName()+" 需"+getBoxs(order));
            }else {
                recommendHolder.tvStartAddress.setText(order.getStartFullAddress());
                recommendHolder.tvEndAddress.setText(order.getEndFullAddress());
                recommendHolder.tvOther.setText(order.getCargoName() +" "+ order.getCargoVolume()+"方 "+order.getCargoWeight() + "吨");
                recommendHolder.tvShipType.setText(order.getShipModelName() +" 长"+order.getShipLength()+"米 宽"+order.getShipWidth()+"米 吃水"+order.getShipDepth()+"米");
            }
        }
        recommendHolder.ivRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the adapter-wide carId together with this row's waybill number. The result
                // goes to the shared responeHandler, not to a per-row callback.
                HttpRequest.getInstance(mContext).pushToCarer(carId,order.getWaybillNo(),responeHandler);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend,parent,false);
        return new RecommendHolder(view);
    }

    /**
     * Builds a "name*count" list from the waybill's box JSON, comma-joined with no spaces. For
     * example, two boxes named A (num 2) and B (num 1) give "A*2,B*1". A null or empty parse
     * result returns "", so the ship row then ends in a bare "需".
     */
    private String getBoxs(OrderModel order){
        StringBuffer sb=new StringBuffer();
        List<BoxModel> boxModels= JsonUtils.parseArray(order.getAppWaybillBoxs(),BoxModel.class);
        if(boxModels!=null&&!boxModels.isEmpty()){
            for(int i=0;i<boxModels.size();i++){
                BoxModel model=boxModels.get(i);
                sb.append(model.getBoxTypeName()).append("*").append(model.getNum());
                if(i<boxModels.size()-1){
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }


    /**
     * One handler instance serves every row. Its messages therefore depend on the adapter's
     * waybillType, not on the waybill that was pushed.
     */
    CustomAsyncResponehandler responeHandler =new CustomAsyncResponehandler() {
        @Override
        public void onFailure(Throwable error, String content) {
            Toast.makeText(mContext, content,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(ResponeModel respone) {
            if(respone.isStatus()){
                // Casts mContext to BaseActivity, so the adapter must be created with a
                // BaseActivity for a successful push to show its popup. The popup's button only
                // dismisses it.
                final HintPopup popup=new HintPopup(((BaseActivity)mContext));
                // Waybill type "1" reports a push to the vehicle owner; any other value reports a
                // push to the ship owner.
                String str = "1".equals(waybillType)?"已将货源推送给车主":"已将货源推送给船主";
                popup.setTitle("推送成功").setContent(str);
                popup.show(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.getPopupWindow().dismiss();
                    }
                });

            }else{
                // When the server's status is false, its "data" property is taken as the message
                // text and shown as a toast.
                Toast.makeText(mContext, (String) respone.getPropertyInJson("data"),Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Looks up the card's views once per inflated row, so binding only sets text, visibility and
     * the click listener.
     */
    class RecommendHolder extends RecyclerView.ViewHolder{
        View view;
        private TextView tvGetTime,tvStartAddress,tvEndAddress,tvOther;
        private ImageView ivRecommend;

        private LinearLayout lyShipType;
        private TextView tvShipType;

        public RecommendHolder(View itemView) {
            super(itemView);
            this.view=itemView;
            tvGetTime= (TextView) itemView.findViewById(R.id.tv_getgoods_time);
            tvStartAddress= (TextView) itemView.findViewById(R.id.tv_start_address);
            tvEndAddress= (TextView) itemView.findViewById(R.id.tv_end_address);
            tvOther= (TextView) itemView.findViewById(R.id.tv_other);
            ivRecommend= (ImageView) itemView.findViewById(R.id.iv_recommend);

            lyShipType = (LinearLayout)itemView.findViewById(R.id.ly_ship_type);
            tvShipType = (TextView)itemView.findViewById(R.id.tv_ship_type);
        }
    }
}
