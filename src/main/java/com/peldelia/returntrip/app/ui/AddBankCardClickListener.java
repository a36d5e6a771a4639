/*
 * Click handler that sends the add-bank-card request at once, using the current user id and the
 * card number, ID number, holder name and phone held on the activity, with the reply going to the
 * activity's sendCodeHandler.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.app.AppContext;

/**
 * 添加银行卡
 */
class AddBankCardClickListener implements View.OnClickListener {
    final VerificationCardBank activity;

    AddBankCardClickListener(VerificationCardBank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.httpRequest.addBankCard(AppContext.getInstance().getAppUserId2(),
                activity.cardNumber,//银行卡号
                activity.userCardNumber,//身份证号
                "01",
                activity.nickName,//开户姓名
                activity.userPhone,
                activity.sendCodeHandler);
    }
}
