/*
 * Shows the user's cars in a RecyclerView and lets the user make one of them the default car.
 * onBindViewHolder fills each SourceViewHolder from the MyCarModel at that position, wires the
 * set-default button to setDefCar and sends long presses to the OnItemLongClickListener. setDefCar
 * makes the change through HttpRequest and, on success, sends an "AddCarActivity" broadcast
 * instead of editing the list itself. The list therefore only changes when whoever owns it reloads
 * it. showSureDialog is a separate entry point that passes a confirmed choice to the
 * ItemLongListener.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.MyCarModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference as passed to the constructor; a caller that changes it must notify the
     * adapter so getItemCount and binding stay in step.
     */
    private List<MyCarModel> list;
    Context                  context;
    /**
     * Set by setListener(ItemLongListener) and read only by the positive button of showSureDialog.
     */
    ItemLongListener         itemLongListener;
    /**
     * Set by the other setListener overload; while it is null, long presses are consumed with no
     * effect.
     */
    OnItemLongClickListener<MyCarModel> longClickListener;

    public MyCarAdapter(Context context, List<MyCarModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Sends the current user id and the car id at this position; the row is not changed locally,
     * and listeners of the broadcast are expected to reload.
     */
    final void setDefCar(final int position) {
        final MyCarModel carModel = list.get(position);
        HttpRequest.getInstance(context).setDefCar(AppContext.getInstance().getAppUserId2(), carModel.getMyCarId(),
                new CustomAsyncResponehandler() {
                    @Override
                    public void onFailure(Throwable error, String content) {
                        Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResponeModel responeModel) {
                        // Only the exact result message "success" counts; any other message is
                        // shown as the toast text.
                        if (responeModel.getResultMessage().equals("success")) {
                            context.sendBroadcast(new Intent("AddCarActivity"));
                        } else {
                            Toast.makeText(context, responeModel.getResultMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SourceViewHolder holder = (SourceViewHolder) viewHolder;
        holder.tv_license_plate.setText(list.get(position).getPlateNo());
        // Flag type "1" marks the default car and shows the label here, "0" shows the set-default
        // button instead, and any other value, such as null, shows neither.
        holder.tv_distance.setText("1".equals(list.get(position).getFlagType()) ? "默认车辆" : "");
        // Joins name, length in metres and weight in tonnes, e.g. name "Van", length 4.2 and
        // weight 1.5 give "Van 4.2米 1.5吨".
        holder.tv_info.setText(
                list.get(position).getCarModelName() + " " + list.get(position).getCarLength() + "米 "
                        + list.get(position).getCargoWeight() + "吨");
        holder.btn_see.setVisibility("0".equals(list.get(position).getFlagType()) ? View.VISIBLE : View.GONE);
        // The same default image serves as placeholder and error image, so a missing or broken URL
        // still leaves a picture in the circle.
        Picasso.with(context).load(ImageUrlUtils.getFullUrl(list.get(position).getCarFrontUrl()))
                .placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(holder.imageView);

        // Listeners are attached again on every bind because holders are recycled; each one uses
        // the position captured at bind time.
        holder.btn_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefCar(position);
            }
        });
        holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick((ViewGroup) view.getParent(), view, list.get(position), position);
                }
                // Returning true consumes the press even when no listener is set, so no ordinary
                // click follows it.
                return true;
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_car, parent, false);
        return new SourceViewHolder(view);
    }

    /**
     * Registers the listener that only showSureDialog uses.
     */
    public void setListener(ItemLongListener refreshListener) {
        this.itemLongListener = refreshListener;
    }

    /**
     * Registers the listener for long presses on a row, which receives the row's parent, the row
     * view, its model and its position.
     */
    public void setListener(OnItemLongClickListener<MyCarModel> longClickListener) {
        this.longClickListener = longClickListener;
    }


    /**
     * Shows a confirm dialog; position and id are passed through unchanged, and only when the
     * positive button is pressed while an ItemLongListener is set.
     */
    public void showSureDialog(String tip, String postiveString, final int position, final String returnPostId) {
        new CustomAlertDialog(context).build().setMessage(tip).setPositiveButton(postiveString, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemLongListener != null) {
                    itemLongListener.onItemLongListener(position, returnPostId);
                }
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            // The cancel button adds no behaviour of its own.
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    public interface ItemLongListener {
        void onItemLongListener(int position, String id);
    }

    /**
     * Looks up each row view once by id so binding does not search the layout again.
     */
    public static class SourceViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;
        public TextView        tv_info;
        public TextView        tv_license_plate;
        public TextView        tv_distance;
        public TextView        btn_see;
        public LinearLayout    llItem;

        public SourceViewHolder(View itemView) {
            super(itemView);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_license_plate = (TextView) itemView.findViewById(R.id.tv_license_plate);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            // The car's front photo goes into the circular view with id goods_person_icon.
            imageView = (CircleImageView) itemView.findViewById(R.id.goods_person_icon);
            btn_see = (TextView) itemView.findViewById(R.id.btn_see);
            llItem = (LinearLayout) itemView.findViewById(R.id.item_view);
        }
    }
}
