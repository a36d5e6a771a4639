/*
 * Handles the reply to cancelling a quote on a transport detail screen. A true status closes that
 * screen through AppSession, broadcasts the "WaitSureShipOrderFragment" action and shows a toast.
 * Otherwise the reply's "data" field goes to onFailure, which shows a generic failure toast.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

/**
 * 取消报价事件响应回调
 */
class CancelQuoteResponseHandler extends CustomAsyncResponehandler {

    final ShipTransportDetails details;

    CancelQuoteResponseHandler(ShipTransportDetails details) {
        super();
        this.details = details;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        details.showToast("请求失败");
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        if (responeModel.isStatus()) {//已取消报价
            AppSession.getInstance().finishActivity(details);
            //刷新代运单
            details.sendBroadcast(new Intent("WaitSureShipOrderFragment"));
            details.showToast("已取消报价");
        } else {
            onFailure(null, (String) responeModel.getPropertyInJson("data"));
            details.showToast("请求失败");
        }
    }
}
