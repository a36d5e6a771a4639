/*
 * Watches the popup's password grid. Once the text reaches six characters, it hands the password
 * to the popup's callback and dismisses the popup.
 */
package com.peldelia.returntrip.widget;

class PasswordInputListener implements com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener{
	final PayPasswordPopup popup;
	
	PasswordInputListener(PayPasswordPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onTextChanged(String str) {
		if (str.length() == 6) {
			popup.callback.onReceive(str);
			popup.popupWindow.dismiss();
		}
		
	}

	@Override
	public void onInputFinish(String str) {
		
	}
}
