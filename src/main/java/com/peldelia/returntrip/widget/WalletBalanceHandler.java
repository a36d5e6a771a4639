/*
 * Handles the wallet request made when a PayPasswordPopup is built. On a successful response it
 * parses a MyWalletModel. A pay-password flag of "2" makes it show a prompt, open ResetPaymentpwd
 * with setpwdtype "1" and dismiss the popup. Any other flag writes the usable balance into the
 * popup's view. Failures and unsuccessful statuses leave the popup unchanged.
 */
package com.peldelia.returntrip.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.app.ui.ResetPaymentpwd;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.MyWalletModel;
import com.peldelia.returntrip.utils.JsonUtils;

class WalletBalanceHandler extends CustomAsyncResponehandler{
	final PayPasswordPopup popup;
	final View view;
	WalletBalanceHandler(PayPasswordPopup popup, View view) {
		super();
		this.popup = popup;
		this.view = view;
	}

	@Override
	public void onFailure(Throwable arg0, String arg1) {
		
	}

	@Override
	public void onSuccess(ResponeModel model) {
		if (model.isStatus()) {
			MyWalletModel myWalletModel = JsonUtils.parseObject(
					model.getResultData(), MyWalletModel.class);
			// Writing "2".equals rather than the reverse keeps a null flag on the balance branch.
			if ("2".equals(myWalletModel.getPayPwdFlag())) {
				((BaseActivity) popup.activity).showToast("请先设置支付密码");
				Bundle bundle = new Bundle();
				bundle.putString("setpwdtype", "1");
				((BaseActivity) popup.activity).openActivity(bundle,
						ResetPaymentpwd.class);
				popup.popupWindow.dismiss();
			} else {
				// view is the popup's inflated root, so this lookup finds the balance text inside
				// the popup.
				TextView wallet_money = (TextView) view
						.findViewById(R.id.my_pop_money);
				wallet_money.setText("钱包余额： ￥"+myWalletModel.getCanUseMoney());
			}
		}
		
	}
}
