/*
 * Callback for the card verification request. A failure shows the server text as a toast. A reply
 * whose status is true sends the add-bank-card request with the same fields the activity holds,
 * answered by its sendCodeHandler.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

/**
 * 银行卡验证回调，验证通过后添加银行卡
 */
class AddBankCardResponseHandler extends CustomAsyncResponehandler {

    final VerificationCardBank activity;

    AddBankCardResponseHandler(VerificationCardBank activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.showToast(s);
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        // A false status does nothing, so no message is shown and the card is not added.
        if (responeModel.isStatus()) {
            activity.httpRequest.addBankCard(AppContext.getInstance().getAppUserId2(),
                    activity.cardNumber,//银行卡号
                    activity.userCardNumber,//身份证号
                    "01",
                    activity.nickName,//开户姓名
                    activity.userPhone,
                    activity.sendCodeHandler);
        }
    }
}
