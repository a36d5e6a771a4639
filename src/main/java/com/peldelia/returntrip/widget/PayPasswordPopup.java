/*
 * Full-screen bottom popup that asks for a payment password and shows the amount and a
 * payment-type label. The constructor builds the PopupWindow and wires its views. The wallet
 * balance is requested at once, and WalletBalanceHandler either fills it in or dismisses the popup
 * and opens the password setup screen. PasswordInputListener delivers a six-character entry to
 * callback, and a click on the root view dismisses the popup.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.enums.AccountFlowType;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.jungly.gridpasswordview.GridPasswordView;

public class PayPasswordPopup {
	/**
	 * Receives the entered password from PasswordInputListener.
	 */
	VarargCallback<String> callback;
	Activity activity;
	PopupWindow popupWindow;
	TextView paymentTypeView;
	String payType;
	String money;
	GridPasswordView passwordView;

	public PayPasswordPopup(Activity activity,String payType,String money, VarargCallback<String> callback) {
		super();
		this.activity = activity;
		this.callback = callback;
		this.money = money;
		this.payType = payType;
		View view = View.inflate(activity, R.layout.poppayment, null);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// A background drawable together with outside-touchable and focusable lets the popup take
		// keyboard input and react to touches outside it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.listpopupwindowBottom2Up_style);
		// initViews runs last so that payType and money are set before the labels are built from
		// them.
		initViews(view);
	}
	
	private void initViews(View view) {
		TextView moneyView = (TextView) view.findViewById(R.id.tv_money);
		// money is shown as given after a currency sign, so "12.50" becomes "￥12.50".
		moneyView.setText("￥"+money);
		paymentTypeView = (TextView) view.findViewById(R.id.tv_paytype);
		// payType "1" shows freight to prepay, AccountFlowType.WITHDRAW's code a withdrawal. Any
		// other value, null included, shows a deposit to prepay.
		if ("1".equals(payType)) {
			paymentTypeView.setText("需预付运费");
		}else if (AccountFlowType.WITHDRAW.code.equals(payType)) {
			paymentTypeView.setText(AccountFlowType.WITHDRAW.label);
		}else {
			paymentTypeView.setText("需预付保证金");
		}
		
		view.setOnClickListener(new PopupDismissListener(this));
		passwordView = (GridPasswordView) view
				.findViewById(R.id.off_pwd);
		passwordView.setOnPasswordChangedListener(new PasswordInputListener(
				this));
		// The balance request starts as soon as the popup is constructed, before show is called.
		HttpRequest.getInstance(activity)
				.getMyWallet(
						new WalletBalanceHandler(this, view));
	}
	
	/**
	 * Anchors the popup at the bottom of the activity's decor view.
	 */
	public void show() {
		popupWindow.showAtLocation(activity.getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);
	}
}
