package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class ShipDetailsDeleteResponseHandler extends CustomAsyncResponehandler {

    final ShipDetailsDeleteClickListener parentListener;

    ShipDetailsDeleteResponseHandler(ShipDetailsDeleteClickListener parentListener) {
        super();
        this.parentListener = parentListener;
    }

    @Override
    public void onSuccess(ResponeModel response) {
        // On the exact "success" message the details screen closes, since the ship post is gone.
        // Anything else keeps it open with a failure toast.
        if (response.getResultMessage().equals("success")) {
            parentListener.details.showToast("删除成功");
            // The list of my ship posts reloads on this broadcast, so the deleted post is gone when the user is back.
            parentListener.details.sendBroadcast(new Intent("SendShipActivity"));
            parentListener.details.finish();
        } else {
            parentListener.details.showToast("请求失败");
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        parentListener.details.showToast("请求失败");
    }
    
}
