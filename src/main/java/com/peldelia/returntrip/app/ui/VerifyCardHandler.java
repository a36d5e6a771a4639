/*
 * Handles messages posted from SMS events. Any message text is shown as a toast. A message with
 * what 1, which is set after a code has been verified, starts the bank card verification with the
 * card number, ID number, holder name and phone held on the activity, answered by its
 * verifyHandler.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Handler;
import android.os.Message;

class VerifyCardHandler extends Handler {
    final VerificationCardBank activity;

    VerifyCardHandler(VerificationCardBank activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj != null) {
            activity.showToast(msg.obj.toString());
        }
        if (msg.what == 1) {//验证码校验成功后验证银行卡
            activity.httpRequest.verifyCard(activity.cardNumber,//银行卡号
                    activity.userCardNumber,//身份证号
                    "01",
                    activity.nickName,//开户姓名
                    activity.userPhone,
                    activity.verifyHandler);
        }
    }
}
