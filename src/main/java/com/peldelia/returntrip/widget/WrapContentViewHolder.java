/*
 * RecyclerView holder that sets its item view to wrap-content width and height, replacing any
 * layout params the view already had.
 */
package com.peldelia.returntrip.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class WrapContentViewHolder extends RecyclerView.ViewHolder {

    public WrapContentViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
