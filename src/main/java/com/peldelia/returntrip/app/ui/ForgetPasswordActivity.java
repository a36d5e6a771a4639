/*
 * Resets a forgotten password by SMS verification: the user enters a phone number, the received
 * code and the new password twice. TimeTextView runs the get-code countdown and calls
 * SmsSendCodeCallback. On submit, local checks run first, and only when all pass is the code sent
 * through SMSSDK and SmsEventHandler registered for the result. The other handler fields receive
 * this activity, and onPasswordReset closes the page. onDestroy unregisters the SMSSDK handlers.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.utils.ValidationUtils;
import com.peldelia.returntrip.utils.validation.PhoneValidator;
import com.peldelia.returntrip.widget.OnActionCallback;
import com.peldelia.returntrip.widget.TimeTextView;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	EditText et_mobile;
	EditText et_verify_code;
	EditText et_password;
	EditText et_confirm_password;
	TimeTextView tv_get_verify_code;
	Button btn_submit;
	EventHandler eventHandler;
	OnActionCallback actionCallback = new SmsSendCodeCallback(this);
	CustomAsyncResponehandler smsCallback = new ForgetPasswordResponseHandler(
			this);
	Handler handler = new ForgetPasswordHandler(this);

	private void initViews() {
		showTitle("忘记密码");
		et_mobile = findView(com.peldelia.returntrip.R.id.et_mobile);
		et_verify_code = findView(com.peldelia.returntrip.R.id.et_verify_code);
		et_password = findView(com.peldelia.returntrip.R.id.et_password);
		tv_get_verify_code = findView(com.peldelia.returntrip.R.id.tv_get_verifycode);
		tv_get_verify_code.startCountdownWithEdit(et_mobile, actionCallback);
		btn_submit = findView(com.peldelia.returntrip.R.id.btn_submit);
		et_confirm_password = findView(com.peldelia.returntrip.R.id.et_confirm_password);
	}

	private void bindListeners() {
		btn_submit.setOnClickListener(this);
	}

	private void initSms() {
		SMSSDK.initSDK(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
		// The handler is only created here; it is registered after a submit passes the local
		// checks.
		eventHandler = new SmsEventHandler(this);
	}
	public void onPasswordReset() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Checks run in order and stop at the first failure: phone format, both passwords valid,
		// then equality. For example, a valid phone with two passwords that each pass
		// isValidPassword but differ gets the same-password toast.
		if (v == btn_submit) {
			final String mobile = et_mobile.getText().toString();
			if (!PhoneValidator.isPhoneNumber(mobile)) {
				showToast("请输入正确的手机号码");
			} else if (!ValidationUtils.isValidPassword(et_password.getText()
					.toString())
					|| !ValidationUtils.isValidPassword(et_confirm_password
							.getText().toString())) {
				showToast(getString(R.string.string_please_input_right_psd));
			} else if (!et_password
					.getText()
					.toString()
					.equals(et_confirm_password.getText().toString())) {
				showToast("请输入相同的密码");
			} else {
				// Sends the code with country code 86 and the raw text of the phone and code
				// fields.
				SMSSDK.submitVerificationCode("86", mobile, et_verify_code.getText().toString());
				SMSSDK.registerEventHandler(eventHandler);

			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		initViews();
		bindListeners();
		initSms();
	}

	@Override
	protected void onDestroy() {
		// Removes every SMSSDK event handler, not only this activity's, before the activity goes
		// away.
		SMSSDK.unregisterAllEventHandler();
		super.onDestroy();
	}

}
