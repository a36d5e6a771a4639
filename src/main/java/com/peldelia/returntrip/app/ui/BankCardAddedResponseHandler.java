/*
 * Final step of adding a bank card. On a true status it stops all SMS event handlers, opens the
 * success screen and closes this one. A false status leaves the screen as it is, and a failure
 * shows the message.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

import cn.smssdk.SMSSDK;

class BankCardAddedResponseHandler extends CustomAsyncResponehandler {

    final VerificationCardBank activity;

    BankCardAddedResponseHandler(VerificationCardBank activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.showToast(s);
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        if (responeModel.isStatus()) {//添加成功后跳转到成功页面，本页不再接收短信事件并关闭（否则下一张卡的验证也会再添加本卡）
            SMSSDK.unregisterAllEventHandler();
            activity.openActivity(null, AddBankCardSuccessActivity.class);
            activity.finish();
        }
    }
}
