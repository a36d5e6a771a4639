/*
 * Lists the user's own ships in a RecyclerView, one row per MyShipModel, showing name, model name,
 * tonnage, a default-ship label and the front photo. Rows whose flag type is "0" get a button that
 * asks the server to make that ship the default. On a "success" reply the adapter broadcasts an
 * intent with action "AddShipActivity"; any other reply is shown as a toast. A long press on a row
 * passes the row's model and position to the registered OnItemLongClickListener. showSureDialog is
 * a separate path: it shows a confirm dialog whose positive button forwards a position and id to
 * the ItemLongListener.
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
import com.peldelia.returntrip.model.other.MyShipModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyShipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the HTTP request, toasts, the broadcast, Picasso and the confirm dialog, so it must
     * outlive any pending request.
     */
    Context context;
    /**
     * Kept as passed in; getItemCount and every bind read it directly, so changes to it show only
     * after the caller notifies the adapter.
     */
    private List<MyShipModel> list;
    /**
     * Both listener slots stay null until a setListener overload is called; a null slot makes the
     * matching action do nothing.
     */
    ItemLongListener itemLongListener;
    OnItemLongClickListener<MyShipModel> longClickListener;
    public MyShipAdapter(Context context, List<MyShipModel> list) {
        super();
        this.context = context;
        this.list = list;
    }
    /**
     * Looks up the ship at the given position when called and sends the current user id from
     * AppContext together with that ship's id. The result arrives in the callbacks below. The
     * adapter never changes a flag itself, so the row keeps its old state until the list is
     * reloaded and rebound.
     */
    final void setDefShip(final int position){
        MyShipModel model = list.get(position);
        HttpRequest.getInstance(context).setDefShip(AppContext.getInstance().getAppUserId2(),model.getMyShipId(), new CustomAsyncResponehandler() {
            @Override
            public void onFailure(Throwable arg0, String arg1) {
                Toast.makeText(context,"请求失败",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(ResponeModel model) {
                if(model.getResultMessage().equals("success")){
                    // Only the broadcast is sent on success; whichever receiver listens for this
                    // action is responsible for refreshing the data.
                    context.sendBroadcast(new Intent("AddShipActivity"));
                }else{
                    Toast.makeText(context, model.getResultMessage(),Toast.LENGTH_SHORT).show();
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
        final SourceViewHolder holder = (SourceViewHolder) viewHolder;
        // Each bind reads the model at the position again, so the row always reflects the list's
        // current contents.
        holder.tv_ship_name.setText(list.get(position).getShipName());
        holder.tv_ship_type.setText(list.get(position).getShipModelName());
        holder.tv_ship_tonnage.setText(list.get(position).getShipTonnage()+"吨");
        // A flag type of "1" shows the default label and "0" shows the set-default button. Any
        // other value, including null, shows neither, because the literal is on the left of
        // equals.
        holder.tv_distance.setText("1".equals(list.get(position).getFlagType())?"默认船只":"");
        holder.btn_see.setVisibility("0".equals(list.get(position).getFlagType())?View.VISIBLE:View.GONE);

        // The stored photo path is turned into a full URL by ImageUrlUtils, and the default image
        // is shown while loading and if loading fails.
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(list.get(position).getShipFrontUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(holder.imageView);
        // Listeners are set again on every bind, so a recycled row view acts on the position it
        // currently shows, not the one it was first bound to.
        holder.btn_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefShip(position);
            }
        });
        holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed by returning true even when no listener is set, so no
                // normal click follows it.
                if (longClickListener != null) {
                    // The first argument is the row view's parent, which is expected to be a
                    // ViewGroup.
                    longClickListener.onItemLongClick((ViewGroup) v.getParent(), v, list.get(position), position);
                }
                return true;
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ship, parent, false);
        SourceViewHolder holder = new SourceViewHolder(view);
        return holder;
    }
    public void setListener(ItemLongListener itemLongListener){
        this.itemLongListener = itemLongListener;
    }

    /**
     * Overloaded by parameter type; a bare null argument would be ambiguous between the two and
     * will not compile without a cast.
     */
    public void setListener(OnItemLongClickListener<MyShipModel> longClickListener){
        this.longClickListener = longClickListener;
    }
    /**
     * The position and returnPostId are passed unchanged to the ItemLongListener when the positive
     * button is pressed. The "取消" button runs an empty handler.
     */
    public void showSureDialog(String content, String sure, final int position, final String returnPostId){
        CustomAlertDialog alertDialog =  new CustomAlertDialog(context);
        alertDialog.build().setMessage(content).setPositiveButton(sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemLongListener!=null){
                    itemLongListener.onItemLongListener(position, returnPostId);
                }
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    public interface ItemLongListener{
        void onItemLongListener(int position, String returnPostId);
    }

    /**
     * Looks up each child view once per inflated row so that binds only set values; the photo view
     * is found under goods_person_icon and the long-press target under item_view.
     */
    public static class SourceViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_ship_name;
        public TextView tv_ship_type;
        public TextView tv_ship_tonnage;
        public TextView tv_distance;
        public CircleImageView imageView;
        public TextView btn_see;
        public LinearLayout llItem;

        public SourceViewHolder(View view) {
            super(view);
            this.tv_ship_name = (TextView) view.findViewById(R.id.tv_ship_name);
            this.tv_ship_type = (TextView) view.findViewById(R.id.tv_ship_type);
            this.tv_ship_tonnage = (TextView) view.findViewById(R.id.tv_ship_tonnage);
            this.tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            this.imageView = (CircleImageView) view.findViewById(R.id.goods_person_icon);
            this.btn_see = (TextView) view.findViewById(R.id.btn_see);
            this.llItem = (LinearLayout) view.findViewById(R.id.item_view);
        }
    }
}
