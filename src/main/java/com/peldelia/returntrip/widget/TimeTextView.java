/*
 * Text view used as a send-code button. Both start methods store the callback and phone, create a
 * timer of 60 seconds that ticks once per second, and attach the shared SendCodeClickListener.
 * They differ in where the phone comes from and in which timer class they use.
 */
package com.peldelia.returntrip.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class TimeTextView extends TextView {

	CountDownTimer timer;
	String phone;
	OnClickListener clickListener = new SendCodeClickListener(this);;
	EditText editText;
	OnActionCallback callback = null;
	String buttonText;
	public TimeTextView(Context context) {
		super(context);
	}

	public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void startCountdownWithEdit(EditText editText,OnActionCallback callback){
		buttonText = "获取验证码";
		this.editText = editText;
		this.callback = callback;
		// 60000 ms in total with 1000 ms ticks gives about sixty one-second steps.
		timer = new CodeCountDownTimer(this, 60000L, 1000);
		// phone takes the field's text as it is at this call.
		this.phone = this.editText.getText().toString();
		this.setOnClickListener(clickListener);
	}
	
	public void startCountdownWithPhone(String phone,OnActionCallback callback){
		this.buttonText = "获取验证码";
		this.callback = callback;
		this.phone = phone;
		// Same duration and tick as the edit-based variant, but the phone is passed in directly
		// and no EditText is stored.
		timer = new ResendCountDownTimer(this, 60000, 1000L);
		this.setOnClickListener(clickListener);
	}
	

}
